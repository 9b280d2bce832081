/*
 * Keeps only the root layout of a header view; the six text and image views given to the
 * constructor are accepted but never stored or read.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HeaderBinding {
    public final ConstraintLayout rootLayout;

    public HeaderBinding(ConstraintLayout rootLayout, TextView textView, ImageView imageView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootLayout = rootLayout;
    }

}
