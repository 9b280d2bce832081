// Stand-in for the ads SDK (not the real library): an ad error (code and message).
package b.f.b.b.a;

public class a {
    public final int a;
    public final String b_5;

    public a(int code, String message) {
        this.a = code;
        this.b_5 = message;
    }
}
