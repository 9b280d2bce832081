/*
 * Shows the dialog_area layout as a dialog that can be closed only through its OK view.
 * onCreateView checks that the content and ok views exist, attaches the OK listener and turns off
 * cancelling. onStart clears the window's decor background so that only the layout's own
 * background is drawn.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentetro.fast.proxy.R;

public final class AreaDialogFragment extends androidx.fragment.app.DialogFragment {
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.getDecorView().setBackground(null);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.dialog_area, null, false);
        // missingId tracks the view being looked up, so the exception below names whichever one
        // was missing.
        int missingId = R.id.content;
        TextView contentView = view.findViewById(R.id.content);
        if (contentView != null) {
            missingId = R.id.ok;
            TextView okView = view.findViewById(R.id.ok);
            if (okView != null) {
                // The layout root must be a ConstraintLayout; any other root type makes this cast
                // throw.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                okView.setOnClickListener(AreaOkClickListener.INSTANCE);
                // The fragment keeps this flag and applies it when it creates the dialog, so
                // cancelling stays off even when getDialog() returns null.
                setCancelable(false);
                Dialog dialog = getDialog();
                // getDialog() may still be null here, and then setCancelable is skipped.
                if (dialog != null) {
                    dialog.setCancelable(false);
                }
                return constraintLayout;
            }
        }
        // getResourceName gives the full package:id/name form, ending in id/ok when only the OK
        // view is absent.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
