package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentetro.fast.proxy.R;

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


    public static ProfileBinding bind(View rootView) {
        int id = R.id.closeIcon;
        ImageView closeIcon = (ImageView) rootView.findViewById(id);
        if (closeIcon != null) {
            id = R.id.avatarImage;
            ImageView avatarImage = (ImageView) rootView.findViewById(id);
            if (avatarImage != null) {
                id = R.id.nameText;
                TextView nameText = (TextView) rootView.findViewById(id);
                if (nameText != null) {
                    id = R.id.badgeIcon;
                    ImageView badgeIcon = (ImageView) rootView.findViewById(id);
                    if (badgeIcon != null) {
                        return new ProfileBinding((ConstraintLayout) rootView, closeIcon, avatarImage, nameText, badgeIcon);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
