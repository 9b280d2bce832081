// Stand-in for the ads SDK (not the real library): a loaded native ad; its texts, icon and media are made from its ad unit id.
package b.f.b.b.e.a;

import android.net.Uri;
import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

public final class z40 extends NativeAd {
    public final String adUnitId;
    public final Icon c;
    public final Assets a_4;
    /** The ad listener that NativeAdView reports the impression (onAdImpression) and clicks (onAdClicked) to; may be null. */
    public final AdListener listener;
    public boolean impressionReported;

    public z40(String adUnitId, AdListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
        this.c = new Icon(Uri.parse("https://ads.invalid/icon/" + adUnitId + ".png"));
        this.a_4 = new Assets(adUnitId);
    }

    @Override
    public String getCallToAction() {
        return "Open " + adUnitId;
    }

    @Override
    public MediaContent getMediaContent() {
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
