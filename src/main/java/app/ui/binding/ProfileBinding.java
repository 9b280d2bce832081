/*
 * Binds a ConstraintLayout root holding a close icon, an avatar image, name text and a badge icon.
 * bind() looks them up in that order and returns a binding only when all four exist.
 */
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

    public ProfileBinding(ConstraintLayout rootLayout, ImageView closeIcon, ImageView avatarImage, TextView nameText, ImageView badgeIcon) {
        this.rootLayout = rootLayout;
        this.closeIcon = closeIcon;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.badgeIcon = badgeIcon;
    }


    /**
     * id tracks the current lookup, so the exception names the first missing view; for example,
     * with no avatarImage the message names avatarImage and the last two ids are not searched.
     */
    public static ProfileBinding bind(View rootView) {
        int id = R.id.closeIcon;
        ImageView closeIcon = rootView.findViewById(id);
        if (closeIcon != null) {
            id = R.id.avatarImage;
            ImageView avatarImage = rootView.findViewById(id);
            if (avatarImage != null) {
                id = R.id.nameText;
                TextView nameText = rootView.findViewById(id);
                if (nameText != null) {
                    id = R.id.badgeIcon;
                    ImageView badgeIcon = rootView.findViewById(id);
                    if (badgeIcon != null) {
                        // A root that is not a ConstraintLayout throws ClassCastException here,
                        // after all four lookups have succeeded.
                        return new ProfileBinding((ConstraintLayout) rootView, closeIcon, avatarImage, nameText, badgeIcon);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
