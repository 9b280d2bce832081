// Stand-in for the ads SDK (not the real library): builds the app open ad manager (lo) for one ad unit id.
package b.f.b.b.e.a;

import android.content.Context;

public final class in {
    private final String adUnitId;

    public in(on clientApi, Context context, sm adSize, String adUnitId, x10 adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object d(Context context, boolean unused) {
        return new lo(adUnitId);
    }
}
