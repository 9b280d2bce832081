// Stand-in for the ads SDK (not the real library): the app open ad manager; loadAd(request) loads an ad and answers the callback set with setLoadCallback; an "unreachable..." id fails the remote call (AdServer.reach).
package com.google.android.gms.ads.internal;

import android.os.RemoteException;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenAdManager {
    private final String adUnitId;
    private AppOpenAdLoadCallbackWrapper callback;

    public AppOpenAdManager(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setOrientation(AppOpenAdOrientation orientation) throws RemoteException {
    }

    public void setLoadCallback(AppOpenAdLoadCallbackWrapper callback) throws RemoteException {
        this.callback = callback;
    }

    public void loadAd(AdRequestData request) throws RemoteException {
        AdServer.reach(adUnitId);
        AppOpenAdLoadCallbackWrapper cb = callback;
        if (cb != null) {
            AdServer.answer(adUnitId, () -> cb.callback.onAdLoaded(new AppOpenAd(adUnitId)), cb.callback::onAdFailedToLoad);
        }
    }
}
