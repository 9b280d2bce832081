package app.ui;

import app.base.BaseApplication;
import com.zentetro.fast.proxy.MainActivity;
import com.github.shadowsocks.turbo.db.ConnectVpn;

import java.io.File;

/**
 * Saves the received ConnectVpn as JSON in the cache directory and records whether it was null.
 */
public final class SaveVpnInfoAction extends f.t.c.k_2 implements f.t.b.l {
    public static final SaveVpnInfoAction INSTANCE = new SaveVpnInfoAction();

    public SaveVpnInfoAction() {
        super(1);
    }

    @Override
    public Object k(Object obj) {
        ConnectVpn connectVpn = (ConnectVpn) obj;
        if (connectVpn != null) {
            f.t.c.j_2.e(connectVpn, "vpnInfo");
            try {
                File file = new File(f.t.c.j_2.j(BaseApplication.getApp().getCacheDir().getAbsolutePath(), "/ConnectVpn.info"));
                String json = new b.f.e.i_2().f(connectVpn);
                f.t.c.j_2.d(json, "Gson().toJson(vpnInfo)");
                f.s.c_2.f(file, json, null, 2);
            } catch (Exception ignored) {
            }
        }
        MainActivity mainActivity = MainActivity.instance;
        // Null input skips the write and sets vpnMissing to true. Any earlier file is left in
        // place.
        MainActivity.vpnMissing = connectVpn == null;
        return f.m.a;
    }
}
