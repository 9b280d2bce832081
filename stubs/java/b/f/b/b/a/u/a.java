// Stand-in for the ads SDK (not the real library): an app open ad; b(activity) shows it, then reports shown and (posted) dismissed to the callback set by a(l).
package b.f.b.b.a.u;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import b.f.b.b.a.l;
import b.f.b.b.a.m;

public class a {
    public final String adUnitId;
    private l callback;

    public a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(l callback) {
        this.callback = callback;
    }

    public void b(Activity activity) {
        l cb = callback;
        if (cb != null) {
            cb.c();
            new Handler(Looper.getMainLooper()).post(cb::a);
        }
    }

    /** Load callback: b(ad) loaded, a(error) failed. */
    public abstract static class a_2 {
        public abstract void b(Object ad);

        public abstract void a(m error);
    }
}
