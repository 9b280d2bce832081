/*
 * Full-screen ad slot built on the Google Mobile Ads interstitial API. load requests an ad with
 * the application context and the configured unit id, and keeps it in interstitialAd on success;
 * isReady is just a null check on that field. showAd attaches display callbacks that forward to
 * onShown, onShowFailed and onClose, then shows the ad over the activity named by getActivityName.
 * Dismissal and release both clear the field, so a dismissed ad must be loaded again before
 * isReady is true.
 */
package app.ad;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.zentetro.fast.proxy.app.AppLifecycleObserver;
import com.github.shadowsocks.turbo.db.Ad;

public final class InterstitialAdController extends AdController {
    public InterstitialAd interstitialAd;

    @Override
    public boolean isReady() {
        return this.interstitialAd != null;
    }

    @Override
    public void load() {
        Application context = app.base.BaseApplication.getApp();

        String adUnitId = super.ad.getId();
        AdRequest request = new AdRequest(new AdRequest.Builder());
        InterstitialAd.load(context, adUnitId, request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                String message = "Error code: ";
                message = message + error.getCode() + ", msg: " + error.getMessage();
                // Only the message text is built here; onLoadFailed passes the listener just
                // false.
                onLoadFailed(message);
            }

            @Override
            public void onAdLoaded(InterstitialAd loadedAd) {
                InterstitialAdController.this.interstitialAd = loadedAd;
                onLoadSuccess();
            }
        });
    }

    @Override
    public void showAd() {
        FullScreenContentCallback listener = new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                onShown();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                String message = "Error code: ";
                message = message + error.getCode() + ", msg: " + error.getMessage();
                onShowFailed(message);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Cleared before onClose, so listeners reacting to the close already see isReady
                // as false.
                interstitialAd = null;
                onClose();
            }
        };
        InterstitialAd current = this.interstitialAd;
        if (current != null) {
            current.setFullScreenContentCallback(listener);
        }

        // findActivity looks up an activity by class name; null means that screen is not
        // available, and nothing is shown.
        Activity activity = AppLifecycleObserver.findActivity(this.getActivityName());

        boolean shown = false;
        if (activity != null) {

            InterstitialAd target = this.interstitialAd;
            if (target != null) {
                target.show(activity);
                shown = true;
            }
        }
        // Covers both a missing activity and an ad that is null at this point.
        if (!shown) {
            onShowFailed("No target Activity");
        }
    }

    @Override
    public void release() {
        this.interstitialAd = null;
    }



    public InterstitialAdController(Ad ad, String location) {
        super(ad, location);
    }
}
