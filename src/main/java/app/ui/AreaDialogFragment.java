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

/**
 * Builds its view from dialog_area, which needs the content and ok views to be present.
 */
public final class AreaDialogFragment extends androidx.fragment.app.DialogFragment {
    /**
     * Always 0, set in the static block.
     */
    public static final int resultCode;

    static {
        resultCode = 0;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A null background removes the window's default background behind the layout.
                window.getDecorView().setBackground(null);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_area, null, false);
        // i tracks the view being looked up, so the exception below names whichever one was
        // missing.
        int i = R.id.content;
        TextView textView = (TextView) inflate.findViewById(R.id.content);
        if (textView != null) {
            i = R.id.ok;
            TextView textView2 = (TextView) inflate.findViewById(R.id.ok);
            if (textView2 != null) {
                // Throws ClassCastException if the root of dialog_area is ever not a
                // ConstraintLayout.
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                textView2.setOnClickListener(AreaOkClickListener.INSTANCE);
                setCancelable(false);
                Dialog dialog = getDialog();
                // s0 may still be null here, and then setCancelable is skipped.
                if (dialog != null) {
                    dialog.setCancelable(false);
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                return constraintLayout;
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
