// Stand-in for the ads SDK (not the real library): builds the native ad loader builder (NativeAdLoaderBuilder) for one ad unit id.
package com.google.android.gms.ads.internal;

import android.content.Context;

public final class NativeAdLoaderBuilderCreator {
    private final String adUnitId;

    public NativeAdLoaderBuilderCreator(ClientApi clientApi, Context context, String adUnitId, AdapterCreator adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object create(Context context, boolean unused) {
        return new NativeAdLoaderBuilder(adUnitId);
    }
}
