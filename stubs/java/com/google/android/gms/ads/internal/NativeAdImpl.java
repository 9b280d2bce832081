// Stand-in for the ads SDK (not the real library): a loaded native ad; its texts, icon and media are made from its ad unit id.
package com.google.android.gms.ads.internal;

import android.net.Uri;
import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdImpl extends NativeAd {
    public final String adUnitId;
    public final Icon icon;
    public final Assets assets;
    /** The ad listener that NativeAdView reports the impression (onAdImpression) and clicks (onAdClicked) to; may be null. */
    public final AdListener listener;
    public boolean impressionReported;

    public NativeAdImpl(String adUnitId, AdListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
        this.icon = new Icon(Uri.parse("https://ads.invalid/icon/" + adUnitId + ".png"));
        this.assets = new Assets(adUnitId);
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
        public final Uri uri;

        public Icon(Uri uri) {
            this.uri = uri;
        }
    }

    public static final class Assets {
        private final String adUnitId;
        public boolean destroyed;

        public Assets(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public String getHeadline() throws RemoteException {
            return "Ad " + adUnitId;
        }

        public String getBody() throws RemoteException {
            return "Body of ad " + adUnitId;
        }

        public void destroy() throws RemoteException {
            destroyed = true;
        }
    }
}
