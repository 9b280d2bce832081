/*
 * Click handler for one server row. A VIP-only entry opens the subscription screen for users
 * without VIP. Otherwise the server is saved as JSON under "select_server" in MMKV, and a
 * "select_server" event addressed to MainActivity is posted with the current time.
 */
package app.server.click;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import com.zentetro.fast.proxy.MainActivity;
import com.zentetro.fast.proxy.SubscriptionActivity;
import com.zentetro.fast.proxy.app.TurboApp;
import com.github.shadowsocks.turbo.db.AppEvents;
import com.github.shadowsocks.turbo.db.Ci;
import com.github.shadowsocks.turbo.db.Server;
import com.tencent.mmkv.MMKV;

public final class ServerClickListener implements View.OnClickListener {

    public final Server server;
    public ServerClickListener(Server server) {
        this.server = server;
    }

    @Override
    public final void onClick(View v) {
        // server must be a Ci here, or the cast throws.
        if (((Ci) server).getVip() && !TurboApp.vipActive) {
            v.getContext().startActivity(new Intent(v.getContext(), SubscriptionActivity.class));
            return;
        }

        MMKV kv = MMKV.defaultMMKV();
        if (kv != null) {
            kv.encode("select_server", new Gson().toJson(server));
        }
        TurboApp.appEvents.postValue(new AppEvents(MainActivity.class.getName(), "select_server", System.currentTimeMillis()));
    }
}
