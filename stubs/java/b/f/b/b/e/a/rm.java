// Stand-in for the ads SDK (not the real library): the request factory; a(context, request) gives the request to load.
package b.f.b.b.e.a;

import android.content.Context;

public final class rm {
    public static final rm a = new rm();

    public bq a(Context context, bq request) {
        return request;
    }
}
