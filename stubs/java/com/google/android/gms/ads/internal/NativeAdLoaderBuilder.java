// Stand-in for the ads SDK (not the real library): the native ad loader builder: setNativeAdLoadedListener sets the loaded callback, setAdListener the ad listener, build() gives the loader, whose remote call fails for an "unreachable..." id (AdServer.reach).
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.AdListener;

public final class NativeAdLoaderBuilder {
    private final String adUnitId;
    private NativeAdLoadedListenerWrapper loaded;
    private AdListenerWrapper listener;

    public NativeAdLoaderBuilder(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdLoadedListener(NativeAdLoadedListenerWrapper loaded) {
        this.loaded = loaded;
    }

    public void setAdListener(AdListenerWrapper listener) {
        this.listener = listener;
    }

    public AdLoaderApi build() {
        NativeAdLoadedListenerWrapper onLoaded = loaded;
        AdListener adListener = listener == null ? null : listener.listener;
        return request -> {
            AdServer.reach(adUnitId);
            AdServer.answer(adUnitId,
                    () -> {
                        if (onLoaded != null) {
                            onLoaded.listener.onNativeAdLoaded(new NativeAdImpl(adUnitId, adListener));
                        }
                    },
                    error -> {
                        if (adListener != null) {
                            adListener.onAdFailedToLoad(error);
                        }
                    });
        };
    }
}
