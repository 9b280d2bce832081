/*
 * Holds typed references to the views of one layout; this class has no bind or inflate method, so
 * the caller passes every view itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

public final class DetailBinding {
    /**
     * The root passed in is kept as given; nothing here checks that the other views belong to it.
     */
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
     * Sixteen views are accepted but only eleven are stored: imageView, imageView2, imageView3,
     * group and imageView6 are dropped, so any of them may be passed as null.
     */
    public DetailBinding(ConstraintLayout rootLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView iconLeft, Group group, TextView titleText, TextView subtitleText, View dividerTop, ImageView iconRight, TextView valueText, ImageView imageView6, TextView labelText, View dividerBottom, TextView footerText, View footerDivider) {
        this.rootLayout = rootLayout;
        this.iconLeft = iconLeft;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerTop = dividerTop;
        this.iconRight = iconRight;
        this.valueText = valueText;
        this.labelText = labelText;
        this.dividerBottom = dividerBottom;
        this.footerText = footerText;
        this.footerDivider = footerDivider;
    }

}
