// Stand-in for the ads SDK (not the real library): the adapter creator.
package b.f.b.b.e.a;

public final class x10 {
}
