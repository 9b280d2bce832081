/*
 * Stores a given ConnectVpn as Gson JSON in ConnectVpn.info under the app cache directory,
 * replacing earlier content. It then sets MainActivity.vpnMissing to whether the argument was
 * null. A null argument writes nothing and leaves any earlier file in place.
 */
package app.ui;

import app.base.BaseApplication;
import com.zentetro.fast.proxy.MainActivity;
import com.github.shadowsocks.turbo.db.ConnectVpn;

import java.io.File;

public final class SaveVpnInfoAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<ConnectVpn, kotlin.Unit> {
    public static final SaveVpnInfoAction INSTANCE = new SaveVpnInfoAction();

    public SaveVpnInfoAction() {
        super(1);
    }

    @Override
    public kotlin.Unit invoke(ConnectVpn connectVpn) {
        if (connectVpn != null) {
            // Write and serialization failures are dropped, so the vpnMissing flag below is still
            // updated.
            try {
                File file = new File(kotlin.jvm.internal.Intrinsics.stringPlus(BaseApplication.getApp().getCacheDir().getAbsolutePath(), "/ConnectVpn.info"));
                String json = new com.google.gson.Gson().toJson(connectVpn);
                kotlin.io.FilesKt.writeText(file, json, kotlin.text.Charsets.UTF_8);
            } catch (Exception ignored) {
            }
        }
        MainActivity.vpnMissing = connectVpn == null;
        return kotlin.Unit.INSTANCE;
    }
}
