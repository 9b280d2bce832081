package app.server.click;

import android.widget.Toast;

import com.zentetro.fast.proxy.servers.ServerActivity;
import com.github.shadowsocks.turbo.db.Server;

import app.ui.binding.ListBinding;

import f.m;
import f.q.d_2;
import f.q.k.a.e_2;
import f.q.k.a.h_2;
import f.t.b.p;
import f.t.c.j_2;

import java.util.List;

@e_2(c = "com.zentetro.fast.proxy.servers.ServerActivity$initData$1$1$1", f = "ServerActivity.kt", l = {}, m = "invokeSuspend")
public final class ServerListLoader extends h_2 implements p {
    public final ServerActivity activity;
    public final List<Server> servers;

    public ServerListLoader(ServerActivity controller, List<? extends Server> cities, d_2<? super ServerListLoader> cont) {
        super(2, (d_2) cont);
        this.activity = controller;
        this.servers = (List<Server>) cities;
    }

    @Override
    public Object h(Object value, Object value1) {
        return ((ServerListLoader) this.a(value, (d_2<?>) value1)).l(m.a);
    }

    @Override
    public final d_2<m> a(Object value, d_2<?> cont) {
        return (d_2<m>) (d_2) new ServerListLoader(activity, servers, (d_2) cont);
    }

    @Override
    public final Object l(Object result) {
        b.f.b.c.a.R0(result);
        this.activity.adapter.servers.clear();
        this.activity.adapter.servers.addAll(this.servers);
        this.activity.adapter.a.b();
        ListBinding binding = this.activity.binding;
        if (binding == null) {
            j_2.l("binding");
            throw null;
        }
        binding.progressBar.setVisibility(8);

        if (servers != null && !servers.isEmpty() ? false : true) {
            Toast.makeText(this.activity.getBaseContext(), "No data!", Toast.LENGTH_SHORT).show();
        }

        return m.a;
    }
}
