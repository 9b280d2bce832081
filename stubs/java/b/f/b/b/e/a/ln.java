// Stand-in for the ads SDK (not the real library): builds the native ad loader builder (ho) for one ad unit id.
package b.f.b.b.e.a;

import android.content.Context;

public final class ln {
    private final String adUnitId;

    public ln(on clientApi, Context context, String adUnitId, x10 adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object d(Context context, boolean unused) {
        return new ho(adUnitId);
    }
}
