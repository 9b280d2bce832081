// Stand-in for the ads SDK (not the real library): an ad load error.
package b.f.b.b.a;

public class m extends a {
    public m(int code, String message) {
        super(code, message);
    }
}
