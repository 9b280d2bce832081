// Stand-in for the ads SDK (not the real library): the full-screen content callback: onAdShowedFullScreenContent() shown, onAdDismissedFullScreenContent() dismissed, onAdFailedToShowFullScreenContent(error) failed to show.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
