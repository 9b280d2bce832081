// Stand-in for the ads SDK (not the real library): the media (main image or video) of a native ad, made from its ad unit id.
package com.google.android.gms.ads;

public final class MediaContent {
    public final String adUnitId;

    public MediaContent(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
