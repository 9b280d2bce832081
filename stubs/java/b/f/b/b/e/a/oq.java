// Stand-in for the ads SDK (not the real library): the fallback loader's backing (does nothing).
package b.f.b.b.e.a;

public final class oq {
}
