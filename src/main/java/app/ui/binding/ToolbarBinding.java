package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ToolbarBinding {
    public final ConstraintLayout rootLayout;

    public final ImageView backIcon;

    public final TextView toolbarTitle;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    /**
     * The three ImageView arguments map in order to backIcon, leftIcon and rightIcon. Swapping
     * them compiles but misplaces the icons.
     */
    public ToolbarBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, ImageView imageView2, ImageView imageView3) {
        this.rootLayout = constraintLayout;
        this.backIcon = imageView;
        this.toolbarTitle = textView;
        this.leftIcon = imageView2;
        this.rightIcon = imageView3;
    }


}
