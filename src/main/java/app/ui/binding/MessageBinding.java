package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a root layout and its single message text, both fixed at construction.
 */
public final class MessageBinding {
    public final ConstraintLayout rootLayout;

    public final TextView messageText;

    public MessageBinding(ConstraintLayout constraintLayout, TextView textView) {
        this.rootLayout = constraintLayout;
        this.messageText = textView;
    }

}
