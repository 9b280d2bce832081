// Stand-in for the ads SDK (not the real library): an app open ad; show(activity) shows it, then reports shown and (posted) dismissed to the callback set by setFullScreenContentCallback.
package com.google.android.gms.ads.appopen;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.internal.AdServer;

public class AppOpenAd {
    public final String adUnitId;
    private FullScreenContentCallback callback;

    public AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        AdServer.present(callback);
    }

    /** Load callback: onAdLoaded(ad) loaded, onAdFailedToLoad(error) failed. */
    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdLoaded(AppOpenAd ad);

        public abstract void onAdFailedToLoad(LoadAdError error);
    }
}
