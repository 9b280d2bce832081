// Stand-in for the ads SDK (not the real library): the ad size of an app open ad.
package b.f.b.b.e.a;

public final class sm {
    public static sm q() {
        return new sm();
    }
}
