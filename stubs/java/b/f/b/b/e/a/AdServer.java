// Stand-in for the ads SDK (not the real library): the ad server; answers every load on the main thread, "nofill..." ids with error 3 "No fill.", others with an ad.
package b.f.b.b.e.a;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

import b.f.b.b.a.m;

public final class AdServer {
    private AdServer() {
    }

    public static void answer(String adUnitId, Runnable onFill, Consumer<m> onError) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId != null && adUnitId.startsWith("nofill")) {
                onError.accept(new m(3, "No fill."));
            } else {
                onFill.run();
            }
        });
    }
}
