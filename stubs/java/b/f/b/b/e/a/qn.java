// Stand-in for the ads SDK (not the real library): holds the client API (qn.a.c).
package b.f.b.b.e.a;

public final class qn {
    public static final qn a = new qn();
    public final on c = new on();
}
