// Stand-in for the ads SDK (not the real library): the ad listener: c(error) load failed, u() clicked, d() impression.
package b.f.b.b.a;

public abstract class c_2 {
    public void c(m error) {
    }

    public void u() {
    }

    public void d() {
    }
}
