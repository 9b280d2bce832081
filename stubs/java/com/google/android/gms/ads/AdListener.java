// Stand-in for the ads SDK (not the real library): the ad listener: onAdFailedToLoad(error) load failed, onAdClicked() clicked, onAdImpression() impression.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
