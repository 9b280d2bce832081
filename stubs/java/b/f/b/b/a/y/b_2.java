// Stand-in for the ads SDK (not the real library): the SDK's initialization status.
package b.f.b.b.a.y;

public final class b_2 {
}
