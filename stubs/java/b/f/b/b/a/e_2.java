// Stand-in for the ads SDK (not the real library): the native ad loader: c loads the request that a_4 builds for context b_5.
package b.f.b.b.a;

import android.content.Context;

import b.f.b.b.e.a.AdLoaderApi;
import b.f.b.b.e.a.rm;

public final class e_2 {
    public final Context b_5;
    public final AdLoaderApi c;
    public final rm a_4;

    public e_2(Context context, AdLoaderApi loader, rm requestFactory) {
        this.b_5 = context;
        this.c = loader;
        this.a_4 = requestFactory;
    }
}
