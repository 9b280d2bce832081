package app.ui.binding;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a loading screen's root and progress bar. Both are fixed at construction.
 */
public final class LoadingBinding {
    public final ConstraintLayout rootLayout;

    public final ProgressBar progressBar;

    public LoadingBinding(ConstraintLayout constraintLayout, ProgressBar progressBar) {
        this.rootLayout = constraintLayout;
        this.progressBar = progressBar;
    }

}
