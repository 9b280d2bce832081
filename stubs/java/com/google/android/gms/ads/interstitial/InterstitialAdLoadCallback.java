// Stand-in for the ads SDK (not the real library): the interstitial load callback: onAdLoaded(ad) loaded, onAdFailedToLoad(error) failed.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public abstract void onAdFailedToLoad(LoadAdError error);

    public abstract void onAdLoaded(InterstitialAd ad);
}
