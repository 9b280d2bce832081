// Stand-in for the ads SDK (not the real library): the listener told when the SDK has started.
package b.f.b.b.a.y;

public interface c_2 {
    void a(b_2 status);
}
