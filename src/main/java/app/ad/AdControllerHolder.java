/*
 * Receives a loaded native ad for one NativeAdController and reports a load success, or discards
 * the ad when the show/click limit is already reached.
 */
package app.ad;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Hands a loaded native ad over to its controller.
 */
public final class AdControllerHolder implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdController controller;
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdController owner = this.controller;
        // Stored before the limit check, so reset can release this very ad.
        owner.nativeAd = nativeAd;

        if (AdController.isLimitReached()) {
            owner.reset();
            owner.onLoadFailed("Arrive limit");
        } else {
            owner.onLoadSuccess();
        }

    }

    public AdControllerHolder(NativeAdController controller) {
        this.controller = controller;
    }
}
