// Stand-in for the ads SDK (not the real library): builds the app open ad manager (AppOpenAdManager) for one ad unit id.
package com.google.android.gms.ads.internal;

import android.content.Context;

public final class AppOpenAdManagerCreator {
    private final String adUnitId;

    public AppOpenAdManagerCreator(ClientApi clientApi, Context context, AdSizeParcel adSize, String adUnitId, AdapterCreator adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object create(Context context, boolean unused) {
        return new AppOpenAdManager(adUnitId);
    }
}
