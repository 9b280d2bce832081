// Stand-in for the ads SDK (not the real library): wraps the callback told when a native ad has loaded.
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoadedListenerWrapper {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public NativeAdLoadedListenerWrapper(NativeAd.OnNativeAdLoadedListener callback) {
        this.listener = callback;
    }
}
