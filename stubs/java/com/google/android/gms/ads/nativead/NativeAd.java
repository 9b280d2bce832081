// Stand-in for the ads SDK (not the real library): a native ad: getCallToAction() call-to-action text, getMediaContent() media content; OnNativeAdLoadedListener is told when one has loaded.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.MediaContent;

public abstract class NativeAd {
    public abstract String getCallToAction();

    public abstract MediaContent getMediaContent();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
