/*
 * Closes its UpgradeDialogFragment by calling dismiss() on any click of the view it is attached
 * to.
 */
package app.ui;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final UpgradeDialogFragment host;

    public DismissClickListener(UpgradeDialogFragment upgradeDialogFragment) {
        this.host = upgradeDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        host.dismiss();
    }
}
