/*
 * Binds a ConstraintLayout root holding a back icon, title text and left and right icons. bind()
 * looks them up in that order and builds the binding only when all four are present.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentetro.fast.proxy.R;

public final class ToolbarBinding {
    public final ConstraintLayout rootLayout;

    public final ImageView backIcon;

    public final TextView toolbarTitle;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public ToolbarBinding(ConstraintLayout rootLayout, ImageView backIcon, TextView toolbarTitle, ImageView leftIcon, ImageView rightIcon) {
        this.rootLayout = rootLayout;
        this.backIcon = backIcon;
        this.toolbarTitle = toolbarTitle;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }



    /**
     * The exception names the first missing view because id is set before each lookup; for
     * example, without leftIcon it names leftIcon and rightIcon is never looked up.
     */
    public static ToolbarBinding bind(View rootView) {
        int id = R.id.backIcon;
        ImageView backIcon = rootView.findViewById(id);
        if (backIcon != null) {
            id = R.id.toolbarTitle;
            TextView toolbarTitle = rootView.findViewById(id);
            if (toolbarTitle != null) {
                id = R.id.leftIcon;
                ImageView leftIcon = rootView.findViewById(id);
                if (leftIcon != null) {
                    id = R.id.rightIcon;
                    ImageView rightIcon = rootView.findViewById(id);
                    if (rightIcon != null) {
                        // Casting the root to ConstraintLayout throws ClassCastException if the
                        // layout uses another root type.
                        return new ToolbarBinding((ConstraintLayout) rootView, backIcon, toolbarTitle, leftIcon, rightIcon);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
