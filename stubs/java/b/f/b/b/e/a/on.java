// Stand-in for the ads SDK (not the real library): the client API that loaders are made from.
package b.f.b.b.e.a;

public final class on {
}
