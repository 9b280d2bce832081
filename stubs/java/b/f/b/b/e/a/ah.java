// Stand-in for the ads SDK (not the real library): wraps an app open ad load callback with its ad unit id.
package b.f.b.b.e.a;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class ah {
    public final AppOpenAd.AppOpenAdLoadCallback a;
    public final String b;

    public ah(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.a = callback;
        this.b = adUnitId;
    }
}
