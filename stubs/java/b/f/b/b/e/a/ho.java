// Stand-in for the ads SDK (not the real library): the native ad loader builder: j3 sets the loaded callback, r1 the ad listener, b() gives the loader, whose remote call fails for an "unreachable..." id (AdServer.reach).
package b.f.b.b.e.a;

public final class ho {
    private final String adUnitId;
    private a50 loaded;
    private km listener;

    public ho(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void j3(a50 loaded) {
        this.loaded = loaded;
    }

    public void r1(km listener) {
        this.listener = listener;
    }

    public AdLoaderApi b() {
        a50 onLoaded = loaded;
        com.google.android.gms.ads.AdListener adListener = listener == null ? null : listener.a;
        return request -> {
            AdServer.reach(adUnitId);
            AdServer.answer(adUnitId,
                    () -> {
                        if (onLoaded != null) {
                            onLoaded.a.onNativeAdLoaded(new z40(adUnitId, adListener));
                        }
                    },
                    error -> {
                        if (adListener != null) {
                            adListener.onAdFailedToLoad(error);
                        }
                    });
        };
    }
}
