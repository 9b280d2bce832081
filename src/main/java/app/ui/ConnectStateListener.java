package app.ui;

import com.zentetro.fast.proxy.MainActivity;

public final class ConnectStateListener implements e.a.e.b_2 {
    public final MainActivity activity;

    public ConnectStateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // e.a.e.b_2
    public final void a(Object obj) {
        MainActivity mainActivity = this.activity;
        Boolean bool = (Boolean) obj;
        MainActivity mainActivity2 = MainActivity.instance;
        f.t.c.j_2.e(mainActivity, "this$0");
        // False launches StartVpnJob and keeps the returned job in startJob. True only clears the
        // connecting flag.
        if (!bool.booleanValue()) {
            mainActivity.startJob = b.f.b.c.a.l0(e.q.n.a(mainActivity), null, 0, new StartVpnJob(mainActivity, null), 3, null);
        } else {
            mainActivity.connecting = false;
        }
    }
}
