package app.startup;

import b.f.b.b.a.y.b_2;
import b.f.b.b.a.y.c_2;

import com.zentetro.fast.proxy.app.TurboApp;

public final class AppStartupListener implements c_2 {

    /**
     * One shared instance serves every caller, since the class keeps no state.
     */
    public static final AppStartupListener INSTANCE = new AppStartupListener();

    @Override
    public final void a(b_2 status) {
        TurboApp app = TurboApp.instance;
    }
}
