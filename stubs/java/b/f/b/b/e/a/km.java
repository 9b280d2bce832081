// Stand-in for the ads SDK (not the real library): wraps a native ad's ad listener.
package b.f.b.b.e.a;

import b.f.b.b.a.c_2;

public final class km {
    public final c_2 a;

    public km(c_2 listener) {
        this.a = listener;
    }
}
