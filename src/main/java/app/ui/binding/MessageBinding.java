/*
 * Binds a view whose root is a ConstraintLayout containing a messageText TextView; bind() throws a
 * NullPointerException naming the id when that text view is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentetro.fast.proxy.R;

public final class MessageBinding {
    public final ConstraintLayout rootLayout;

    public final TextView messageText;

    public MessageBinding(ConstraintLayout rootLayout, TextView messageText) {
        this.rootLayout = rootLayout;
        this.messageText = messageText;
    }


    /**
     * No inflate() is offered, so the caller supplies a root that is already inflated.
     */
    public static MessageBinding bind(View rootView) {
        int id = R.id.messageText;
        TextView messageText = rootView.findViewById(id);
        if (messageText != null) {
            return new MessageBinding((ConstraintLayout) rootView, messageText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
