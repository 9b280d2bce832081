// Stand-in for the ads SDK (not the real library): the ad server and the full-screen ads it shows; "unreachable..." ids fail the remote call, others are answered on the main thread, "nofill..." ids with error 3 "No fill.", others with an ad.
package com.google.android.gms.ads.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import java.util.function.Consumer;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public final class AdServer {
    private AdServer() {
    }

    /** Shows a full-screen ad: reports it shown, then (posted) dismissed, to its callback when one is set. */
    public static void present(FullScreenContentCallback callback) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            new Handler(Looper.getMainLooper()).post(callback::onAdDismissedFullScreenContent);
        }
    }

    public static void reach(String adUnitId) throws RemoteException {
        if (adUnitId.startsWith("unreachable")) {
            throw new RemoteException("ad service unreachable");
        }
    }

    public static void answer(String adUnitId, Runnable onFill, Consumer<LoadAdError> onError) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId != null && adUnitId.startsWith("nofill")) {
                onError.accept(new LoadAdError(3, "No fill."));
            } else {
                onFill.run();
            }
        });
    }
}
