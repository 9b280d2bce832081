// Stand-in for the ads SDK (not the real library): wraps a native ad's ad listener.
package b.f.b.b.e.a;

import com.google.android.gms.ads.AdListener;

public final class km {
    public final AdListener a;

    public km(AdListener listener) {
        this.a = listener;
    }
}
