// Stand-in for the ads SDK (not the real library): an ad request, built with its builder f_2.a.
package b.f.b.b.a;

public final class f_2 {
    public f_2(a builder) {
    }

    public static final class a {
    }
}
