/*
 * Loads and shows one app-open style full-screen ad for an ad unit taken from the Ad record held
 * by AdController. load() builds a request, creates an ad manager through the ads client API and
 * gives it a load callback that stores the ad in appOpenAd. showAd() attaches a content callback
 * and shows that ad on the Activity named by getActivityName(). Load, show, close and failure
 * results go to the inherited onLoadSuccess, onLoadFailed, onShown, onClose and onShowFailed
 * hooks. Call load() and wait for success before showAd(), since showing with no stored ad only
 * reports a failure.
 */
package app.ad;

import android.app.Activity;
import android.app.Application;
import android.os.RemoteException;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.internal.AdRequestData;
import com.google.android.gms.ads.internal.AdRequestDataBuilder;
import com.google.android.gms.ads.internal.AdRequestFactory;
import com.google.android.gms.ads.internal.AdSizeParcel;
import com.google.android.gms.ads.internal.AdUtil;
import com.google.android.gms.ads.internal.AdapterCreator;
import com.google.android.gms.ads.internal.AppOpenAdLoadCallbackWrapper;
import com.google.android.gms.ads.internal.AppOpenAdManager;
import com.google.android.gms.ads.internal.AppOpenAdManagerCreator;
import com.google.android.gms.ads.internal.AppOpenAdOrientation;
import com.google.android.gms.ads.internal.ClientApi;
import com.google.android.gms.ads.internal.ClientApiHolder;

import app.base.BaseApplication;
import com.zentetro.fast.proxy.app.AppLifecycleObserver;
import com.github.shadowsocks.turbo.db.Ad;

import java.util.Objects;

/**
 * Holds one loaded full-screen ad. isReady() is true only while appOpenAd is set; dismissal
 * and release() both clear it.
 */
public final class FullScreenAd extends AdController {

    /**
     * Set only by the load callback and cleared by dismissal or release(); because it is public,
     * other code can also read or replace it.
     */
    public AppOpenAd appOpenAd;

    @Override
    public void load() {
        // On success appOpenAd is assigned before onLoadSuccess(), so listeners already see
        // isReady() true. A failure leaves any earlier ad in place.
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd loadedAd) {
                appOpenAd = loadedAd;
                onLoadSuccess();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                onLoadFailed("Error code: " + loadAdError.getCode() + ", msg: " + loadAdError.getMessage());
            }
        };
        // The builder registers one fixed test device id before the request data is built from it.
        AdRequestDataBuilder requestBuilder = new AdRequestDataBuilder();
        requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequestData adRequest = new AdRequestData(requestBuilder);
        Application application = BaseApplication.getApp();
        String id = ad.getId();
        AdUtil.checkNotNull(application, "Context cannot be null.");
        AdUtil.checkNotNull(id, "adUnitId cannot be null.");
        AdapterCreator adapterCreator = new AdapterCreator();
        AdRequestFactory requestFactory = AdRequestFactory.INSTANCE;
        try {
            AdSizeParcel adSize = AdSizeParcel.appOpenAdSize();
            ClientApi clientApi = ClientApiHolder.INSTANCE.clientApi;
            Objects.requireNonNull(clientApi);
            // The manager is built for the app-open ad size and this unit id; create(...) may
            // return null, which is handled below.
            AppOpenAdManager adManager = (AppOpenAdManager) new AppOpenAdManagerCreator(clientApi, application, adSize, id, adapterCreator).create(application, false);
            // Orientation value 1 is passed to the loader
            AppOpenAdOrientation orientation = new AppOpenAdOrientation(1);
            // If create(...) returns null, no request is made and neither callback fires, so the caller
            // hears neither success nor failure.
            if (adManager != null) {
                adManager.setOrientation(orientation);
                // Wraps loadCallback together with the unit id, so the manager's load result
                // reaches onAdLoaded or onAdFailedToLoad above.
                adManager.setLoadCallback(new AppOpenAdLoadCallbackWrapper(loadCallback, id));
                adManager.loadAd(requestFactory.createRequest(application, adRequest));
            }
        } catch (RemoteException e) {
            // A RemoteException is logged and reported as a failed load.
            AdUtil.warnRemoteCallFailed("#007 Could not call remote method.", e);
            onLoadFailed("Could not call remote method.");
        }
    }

    public FullScreenAd(Ad ad, String location) {
        super(ad, location);
    }

    @Override
    public boolean isReady() {
        return appOpenAd != null;
    }

    /**
     * Drops the reference only; no callback fires, so onClose() is not called.
     */
    @Override
    public void release() {
        appOpenAd = null;
    }

    @Override
    public void showAd() {
        // A new callback is built on each call and set on the current ad before it is shown.
        FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                onShown();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                appOpenAd = null;
                // appOpenAd is cleared before onClose(), so listeners reacting to the close
                // already see isReady() false.
                onClose();
            }

            // A show failure leaves appOpenAd set, so isReady() stays true after this callback.
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                onShowFailed("Error code: " + adError.getCode() + ", msg: " + adError.getMessage());
            }
        };

        if (appOpenAd != null) {
            appOpenAd.setFullScreenContentCallback(fullScreenCallback);
        }

        boolean showResult = false;
        // The Activity is looked up by the name from getActivityName(); a null result means
        // nothing is shown.
        Activity targetActivity = AppLifecycleObserver.findActivity(getActivityName());
        if (targetActivity != null) {
            if (appOpenAd != null) {
                appOpenAd.show(targetActivity);
                showResult = true;
            }
        }
        // showResult stays false both when no Activity is found and when no ad is held, and both
        // cases report the same message.
        if (!showResult) onShowFailed("No target Activity");
    }
}
