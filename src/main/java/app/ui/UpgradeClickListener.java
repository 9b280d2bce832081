/*
 * Handles the upgrade button of UpgradeDialogFragment by opening the app's store page. Each intent
 * is checked with resolveActivity against the application's PackageManager before startActivity,
 * so a device with no matching handler falls through to the next option.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.base.BaseApplication;
import com.github.shadowsocks.turbo.db.AppVersion;

/**
 * Tries the store app's listing for this package, then a web listing, then shows a toast.
 * Afterwards it calls dismiss() unless knee is 3.
 */
public final class UpgradeClickListener implements View.OnClickListener {
    public final UpgradeDialogFragment host;

    public UpgradeClickListener(UpgradeDialogFragment upgradeDialogFragment) {
        this.host = upgradeDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent;
        UpgradeDialogFragment upgradeDialogFragment = this.host;
        try {
            Context context = upgradeDialogFragment.getContext();
            // If the fragment has no context, stringPlus appends the text null, giving an id of
            // null.
            Uri storeUri = Uri.parse(kotlin.jvm.internal.Intrinsics.stringPlus("market://details?id=", context == null ? null : context.getPackageName()));
            intent = new Intent("android.intent.action.VIEW", storeUri);
            // Setting the package sends the market link only to the store app, not to other
            // handlers of that scheme.
            intent.setPackage("com.android.vending");
            if (intent.resolveActivity(BaseApplication.getApp().getPackageManager()) == null) {
                Context webContext = upgradeDialogFragment.getContext();
                Uri webUri = Uri.parse(kotlin.jvm.internal.Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", webContext == null ? null : webContext.getPackageName()));
                intent = new Intent("android.intent.action.VIEW", webUri);
                if (intent.resolveActivity(BaseApplication.getApp().getPackageManager()) == null) {
                    // Reached when neither link resolves; the knee check below still runs
                    // afterwards.
                    Toast.makeText(upgradeDialogFragment.getContext(), "Jump to upgrade failed", Toast.LENGTH_SHORT).show();
                } else {
                    upgradeDialogFragment.startActivity(intent);
                }
            } else {
                upgradeDialogFragment.startActivity(intent);
            }
            AppVersion appVersion = upgradeDialogFragment.appVersion;
            Integer knee = appVersion == null ? null : appVersion.getKnee();
            // Knee 3 skips dismiss(). Any other value, or a missing appVersion, calls it.
            if (knee == null || knee.intValue() != 3) {
                upgradeDialogFragment.dismiss();
            }
        } catch (Exception exc) {
            // Any exception, including one from startActivity, prints its trace and dismisses the
            // dialog, even when knee is 3.
            exc.printStackTrace();
            upgradeDialogFragment.dismiss();
        }
    }
}
