// Stand-in for the ads SDK (not the real library): an interstitial ad; a(...) loads one, d(activity) shows it, then reports shown and (posted) dismissed to the callback set by b(l).
package b.f.b.b.a.a0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import b.f.b.b.a.f_2;
import b.f.b.b.a.l;
import b.f.b.b.e.a.AdServer;

public class a {
    public final String adUnitId;
    private l callback;

    public a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void a(Context context, String adUnitId, f_2 request, b_2 loadCallback) {
        AdServer.answer(adUnitId, () -> loadCallback.b(new a(adUnitId)), loadCallback::a);
    }

    public void b(l callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        l cb = callback;
        if (cb != null) {
            cb.c();
            new Handler(Looper.getMainLooper()).post(cb::a);
        }
    }
}
