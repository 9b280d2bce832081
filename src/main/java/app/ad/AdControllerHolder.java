package app.ad;

/**
 * Hands a loaded native ad over to its controller.
 */
public final class AdControllerHolder implements b.f.b.b.a.c0.b_2.c_2 {
    public final NativeAdController controller;
    public final void b(Object nativeAd) {
        b.f.b.b.a.c0.b_2 loadedAd = (b.f.b.b.a.c0.b_2) nativeAd;

        NativeAdController owner = this.controller;
        owner.nativeAd = loadedAd;

        if (AdController.isLimitReached()) {
            owner.reset();
            owner.onLoadFailed("Arrive limit");
        } else {
            owner.onLoadSuccess();
        }

    }

    public AdControllerHolder(NativeAdController controller) {
        this.controller = controller;
    }
}
