// Stand-in for the ads SDK (not the real library): wraps the callback told when a native ad has loaded.
package b.f.b.b.e.a;

import b.f.b.b.a.c0.b_2;

public final class a50 {
    public final b_2.c_2 a;

    public a50(b_2.c_2 callback) {
        this.a = callback;
    }
}
