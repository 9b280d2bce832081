/*
 * Looks up the result screen's views in the activity_connect layout and bundles them for the
 * activity. inflate() creates the layout without a parent and hands it to bind(), which checks
 * each required view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentetro.fast.proxy.R;

/**
 * Holds the result screen's root, its elapsed-time text and the native ad container.
 */
public final class ConnectBinding {
    public final ConstraintLayout rootLayout;

    public final TextView timeText;

    public final FrameLayout adContainer;

    public ConnectBinding(ConstraintLayout rootLayout, TextView timeText, FrameLayout adContainer) {
        this.rootLayout = rootLayout;
        this.timeText = timeText;
        this.adContainer = adContainer;
    }

    public static ConnectBinding bind(View rootView) {
        // id always holds the view currently being looked up, so the exception names the first
        // view that is missing.
        int id = R.id.timeText;
        TextView timeText = rootView.findViewById(id);
        if (timeText != null) {
            id = R.id.adContainer;
            FrameLayout adContainer = rootView.findViewById(id);
            if (adContainer != null) {
                // The root is cast straight to ConstraintLayout, so a layout with another root
                // type fails here with a ClassCastException.
                return new ConnectBinding((ConstraintLayout) rootView, timeText, adContainer);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ConnectBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the caller must attach the root itself, as setContentView does.
        return bind(inflater.inflate(R.layout.activity_connect, null, false));
    }
}
