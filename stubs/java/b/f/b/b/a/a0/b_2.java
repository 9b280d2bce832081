// Stand-in for the ads SDK (not the real library): the interstitial load callback: b(ad) loaded, a(error) failed.
package b.f.b.b.a.a0;

import b.f.b.b.a.m;

public abstract class b_2 {
    public abstract void a(m error);

    public abstract void b(Object ad);
}
