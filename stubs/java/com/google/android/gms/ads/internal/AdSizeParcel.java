// Stand-in for the ads SDK (not the real library): the ad size of an app open ad.
package com.google.android.gms.ads.internal;

public final class AdSizeParcel {
    public static AdSizeParcel appOpenAdSize() {
        return new AdSizeParcel();
    }
}
