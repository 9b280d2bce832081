package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

public final class DetailBinding {
    public final ConstraintLayout rootLayout;

    public final ImageView iconLeft;

    public final TextView titleText;

    public final TextView subtitleText;

    public final View dividerTop;

    public final ImageView iconRight;

    public final TextView valueText;

    public final TextView labelText;

    public final View dividerBottom;

    public final TextView footerText;

    public final View footerDivider;

    /**
     * Of six ImageView arguments only the fourth and fifth are kept, as iconLeft and iconRight.
     * The other four and the Group are dropped. Same-typed parameters let a swapped call compile
     * while binding the wrong view.
     */
    public DetailBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, Group group, TextView textView, TextView textView2, View view, ImageView imageView5, TextView textView3, ImageView imageView6, TextView textView4, View view2, TextView textView5, View view3) {
        this.rootLayout = constraintLayout;
        this.iconLeft = imageView4;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.dividerTop = view;
        this.iconRight = imageView5;
        this.valueText = textView3;
        this.labelText = textView4;
        this.dividerBottom = view2;
        this.footerText = textView5;
        this.footerDivider = view3;
    }

}
