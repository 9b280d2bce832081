// Stand-in for the ads SDK (not the real library): wraps an app open ad load callback with its ad unit id.
package b.f.b.b.e.a;

import b.f.b.b.a.u.a;

public final class ah {
    public final a.a_2 a;
    public final String b;

    public ah(a.a_2 callback, String adUnitId) {
        this.a = callback;
        this.b = adUnitId;
    }
}
