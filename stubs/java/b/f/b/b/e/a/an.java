// Stand-in for the ads SDK (not the real library): an app open ad orientation.
package b.f.b.b.e.a;

public final class an {
    public final int a;

    public an(int orientation) {
        this.a = orientation;
    }
}
