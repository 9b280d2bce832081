// Stand-in for the ads SDK (not the real library): a loaded native ad; its texts, icon and media are made from its ad unit id.
package b.f.b.b.e.a;

import android.net.Uri;
import android.os.RemoteException;

import b.f.b.b.a.c0.b_2;

import com.google.android.gms.ads.MediaContent;

public final class z40 extends b_2 {
    public final String adUnitId;
    public final Icon c;
    public final Assets a_4;
    /** The ad listener that NativeAdView reports the impression (d) and clicks (u) to; may be null. */
    public final b.f.b.b.a.c_2 listener;
    public boolean impressionReported;

    public z40(String adUnitId, b.f.b.b.a.c_2 listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
        this.c = new Icon(Uri.parse("https://ads.invalid/icon/" + adUnitId + ".png"));
        this.a_4 = new Assets(adUnitId);
    }

    @Override
    public String a() {
        return "Open " + adUnitId;
    }

    @Override
    public MediaContent b() {
        return new MediaContent(adUnitId);
    }

    public static final class Icon {
        public final Uri b_5;

        public Icon(Uri uri) {
            this.b_5 = uri;
        }
    }

    public static final class Assets {
        private final String adUnitId;
        public boolean destroyed;

        public Assets(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public String b() throws RemoteException {
            return "Ad " + adUnitId;
        }

        public String e() throws RemoteException {
            return "Body of ad " + adUnitId;
        }

        public void o() throws RemoteException {
            destroyed = true;
        }
    }
}
