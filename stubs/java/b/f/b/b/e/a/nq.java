// Stand-in for the ads SDK (not the real library): the fallback loader; it loads nothing.
package b.f.b.b.e.a;

public final class nq implements AdLoaderApi {
    public nq(oq backing) {
    }

    @Override
    public void X(bq request) {
    }
}
