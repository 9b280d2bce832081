// Stand-in for the ads SDK (not the real library): wraps the callback told when a native ad has loaded.
package b.f.b.b.e.a;

import com.google.android.gms.ads.nativead.NativeAd;

public final class a50 {
    public final NativeAd.OnNativeAdLoadedListener a;

    public a50(NativeAd.OnNativeAdLoadedListener callback) {
        this.a = callback;
    }
}
