/*
 * Binds the activity_launch layout, whose root must be a ConstraintLayout holding a progress bar;
 * bind() throws a NullPointerException naming the id when the bar is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentetro.fast.proxy.R;

public final class LoadingBinding {
    public final ConstraintLayout rootLayout;

    public final ProgressBar progressBar;

    public LoadingBinding(ConstraintLayout rootLayout, ProgressBar progressBar) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
    }


    public static LoadingBinding bind(View rootView) {
        int id = R.id.progressBar;
        ProgressBar progressBar = rootView.findViewById(id);
        if (progressBar != null) {
            return new LoadingBinding((ConstraintLayout) rootView, progressBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * The layout is inflated with no parent and attachToRoot false, so the caller must attach the
     * returned root itself.
     */
    public static LoadingBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_launch, null, false));
    }
}
