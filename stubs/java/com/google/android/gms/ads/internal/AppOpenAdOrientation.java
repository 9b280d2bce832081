// Stand-in for the ads SDK (not the real library): an app open ad orientation.
package com.google.android.gms.ads.internal;

public final class AppOpenAdOrientation {
    public final int orientation;

    public AppOpenAdOrientation(int orientation) {
        this.orientation = orientation;
    }
}
