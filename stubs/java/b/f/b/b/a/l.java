// Stand-in for the ads SDK (not the real library): the full-screen content callback: c() shown, a() dismissed, b(error) failed to show.
package b.f.b.b.a;

public abstract class l {
    public void c() {
    }

    public void a() {
    }

    public void b(a error) {
    }
}
