package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProfileBinding {
    public final ConstraintLayout rootLayout;

    public final ImageView closeIcon;

    public final ImageView avatarImage;

    public final TextView nameText;

    public final ImageView badgeIcon;

    /**
     * Every argument is kept. The three ImageViews map in order to closeIcon, avatarImage and
     * badgeIcon.
     */
    public ProfileBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, TextView textView, ImageView imageView3) {
        this.rootLayout = constraintLayout;
        this.closeIcon = imageView;
        this.avatarImage = imageView2;
        this.nameText = textView;
        this.badgeIcon = imageView3;
    }

}
