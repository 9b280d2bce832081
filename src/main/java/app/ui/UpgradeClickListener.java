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
 * Afterwards it calls w0(false, false) unless knee is 3.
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
        int i = UpgradeDialogFragment.initialState;
        f.t.c.j_2.e(upgradeDialogFragment, "this$0");
        try {
            Context context = upgradeDialogFragment.i();
            Uri parse = Uri.parse(f.t.c.j_2.j("market://details?id=", context == null ? null : context.getPackageName()));
            intent = new Intent("android.intent.action.VIEW", parse);
            // Limits the intent to the store package. When that is not installed, resolveActivity
            // returns null and the web URL is tried.
            intent.setPackage("com.android.vending");
            if (intent.resolveActivity(BaseApplication.getApp().getPackageManager()) == null) {
                Context context2 = upgradeDialogFragment.i();
                Uri parse2 = Uri.parse(f.t.c.j_2.j("https://play.google.com/store/apps/details?id=", context2 == null ? null : context2.getPackageName()));
                intent = new Intent("android.intent.action.VIEW", parse2);
                if (intent.resolveActivity(BaseApplication.getApp().getPackageManager()) == null) {
                    // When neither intent resolves, only the toast appears. The knee check below
                    // still runs.
                    Toast.makeText(upgradeDialogFragment.i(), "Jump to upgrade failed", 0).show();
                } else {
                    upgradeDialogFragment.u0(intent);
                }
            } else {
                upgradeDialogFragment.u0(intent);
            }
            AppVersion appVersion = upgradeDialogFragment.appVersion;
            Integer knee = appVersion == null ? null : appVersion.getKnee();
            // Knee 3 skips w0. Any other value, or a missing appVersion, calls it.
            if (knee == null || knee.intValue() != 3) {
                upgradeDialogFragment.w0(false, false);
            }
        } catch (Exception exc) {
            f.t.c.j_2.e(exc, "throwable");
            exc.printStackTrace();
            upgradeDialogFragment.w0(false, false);
        }
    }
}
