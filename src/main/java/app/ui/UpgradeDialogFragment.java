/*
 * Shows an upgrade prompt whose text comes from an AppVersion stored as JSON under "upgrade_info"
 * in the default MMKV store. onCreateView inflates the layout and requires four views. It fills
 * the title and content when they are non-empty and, for a knee value of 3, makes the dialog
 * non-cancelable and hides the close icon. onStart then clears the window background. The parsed
 * record is kept in appVersion.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.github.shadowsocks.turbo.db.AppVersion;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

public final class UpgradeDialogFragment extends DialogFragment {
    /**
     * Stays null when the store or the "upgrade_info" key is absent.
     */
    public AppVersion appVersion;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(com.zentetro.fast.proxy.R.layout.dialog_upgrade, null, false);
        // missingId is moved to each view's ID before its lookup, so a null lookup names that view
        // in the exception; for example, a missing title view reports the title ID.
        int missingId = com.zentetro.fast.proxy.R.id.close;
        ImageView closeView = view.findViewById(com.zentetro.fast.proxy.R.id.close);
        if (closeView != null) {
            missingId = com.zentetro.fast.proxy.R.id.content;
            TextView contentView = view.findViewById(com.zentetro.fast.proxy.R.id.content);
            if (contentView != null) {
                missingId = com.zentetro.fast.proxy.R.id.title;
                TextView titleView = view.findViewById(com.zentetro.fast.proxy.R.id.title);
                if (titleView != null) {
                    missingId = com.zentetro.fast.proxy.R.id.upgrade;
                    TextView upgradeView = view.findViewById(com.zentetro.fast.proxy.R.id.upgrade);
                    if (upgradeView != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;

                        MMKV mmkv = MMKV.defaultMMKV();
                        if (mmkv != null) {
                            String upgradeInfo = mmkv.decodeString("upgrade_info");
                            if (upgradeInfo != null) {
                                // Parsed only when the key holds a string; malformed JSON makes
                                // Gson throw, which aborts view creation.
                                AppVersion version = new Gson().fromJson(upgradeInfo, AppVersion.class);
                                this.appVersion = version;
                                String title = version.getTitle();
                                // A null or empty title keeps the layout's own text; content is
                                // handled the same way.
                                if (!(title == null || title.length() == 0)) {
                                    titleView.setText(version.getTitle());
                                }
                                String content = version.getContent();
                                if (!(content == null || content.length() == 0)) {
                                    contentView.setText(version.getContent());
                                }
                                // Knee 3: the dialog cannot be dismissed
                                if (version.getKnee() == 3) {
                                    setCancelable(false);
                                    Dialog dialog = getDialog();
                                    if (dialog != null) {
                                        dialog.setCancelable(false);
                                    }
                                    // INVISIBLE, so the close icon keeps its space in the layout
                                    // but cannot be seen or tapped.
                                    closeView.setVisibility(View.INVISIBLE);
                                }
                            }
                        }

                        // The listeners are attached whatever the stored data, so close and
                        // upgrade respond even when no upgrade_info exists.
                        closeView.setOnClickListener(new DismissClickListener(this));
                        upgradeView.setOnClickListener(new UpgradeClickListener(this));
                        return constraintLayout;
                    }
                }
            }
        }
        // Reached only when one of the four views is absent; the resource name gives the full ID
        // of the first missing one.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Drop the window's default background
                window.getDecorView().setBackground(null);
            }
        }
    }
}
