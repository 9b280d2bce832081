package app.ui;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final UpgradeDialogFragment host;

    public DismissClickListener(UpgradeDialogFragment upgradeDialogFragment) {
        this.host = upgradeDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        androidx.fragment.app.DialogFragment dialogFragment = this.host;
        int i = UpgradeDialogFragment.initialState;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
        // Same call the upgrade listener makes, here with no knee check and no condition.
        dialogFragment.dismiss();
    }
}
