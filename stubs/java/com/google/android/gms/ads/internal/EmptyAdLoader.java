// Stand-in for the ads SDK (not the real library): the fallback loader; it loads nothing.
package com.google.android.gms.ads.internal;

public final class EmptyAdLoader implements AdLoaderApi {
    public EmptyAdLoader(EmptyAdLoaderBacking backing) {
    }

    @Override
    public void loadAd(AdRequestData request) {
    }
}
