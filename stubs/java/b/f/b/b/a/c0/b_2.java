// Stand-in for the ads SDK (not the real library): a native ad: a() call-to-action text, b() media content; c_2 is told when one has loaded.
package b.f.b.b.a.c0;

import com.google.android.gms.ads.MediaContent;

public abstract class b_2 {
    public abstract String a();

    public abstract MediaContent b();

    public interface c_2 {
        void b(Object nativeAd);
    }
}
