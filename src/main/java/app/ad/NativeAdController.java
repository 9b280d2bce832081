/*
 * Native ad slot that drives the Google Mobile Ads loader through its lower-level builder classes.
 * load builds a native loader for the configured unit id and registers AdControllerHolder to
 * receive the ad. It also registers an AdListener for errors, clicks and impressions, then issues
 * one request. The loaded ad sits in nativeAd; showAd does nothing, and the shown event comes from
 * the impression callback instead. release destroys the ad's assets and clears the field.
 */
package app.ad;

import android.app.Application;
import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.internal.AdListenerWrapper;
import com.google.android.gms.ads.internal.AdRequestData;
import com.google.android.gms.ads.internal.AdRequestDataBuilder;
import com.google.android.gms.ads.internal.AdRequestFactory;
import com.google.android.gms.ads.internal.AdUtil;
import com.google.android.gms.ads.internal.AdapterCreator;
import com.google.android.gms.ads.internal.ClientApi;
import com.google.android.gms.ads.internal.ClientApiHolder;
import com.google.android.gms.ads.internal.EmptyAdLoader;
import com.google.android.gms.ads.internal.EmptyAdLoaderBacking;
import com.google.android.gms.ads.internal.NativeAdImpl;
import com.google.android.gms.ads.internal.NativeAdLoadedListenerWrapper;
import com.google.android.gms.ads.internal.NativeAdLoaderBuilder;
import com.google.android.gms.ads.internal.NativeAdLoaderBuilderCreator;
import com.google.android.gms.ads.nativead.NativeAd;
import com.github.shadowsocks.turbo.db.Ad;

import java.util.Objects;

public final class NativeAdController extends AdController {
    public NativeAd nativeAd;

    @Override
    public boolean isReady() {
        return this.nativeAd != null;
    }

    @Override
    public void load() {
        Application ctx = app.base.BaseApplication.getApp();
        String adUnitId = ad.getId();

        // Fails fast when there is no application context, before any loader objects are created.
        AdUtil.checkNotNull(ctx, "context cannot be null");
        ClientApi clientApi = ClientApiHolder.INSTANCE.clientApi;
        AdapterCreator adapterCreator = new AdapterCreator();
        Objects.requireNonNull(clientApi);
        NativeAdLoaderBuilder builder = (NativeAdLoaderBuilder) new NativeAdLoaderBuilderCreator(clientApi, ctx, adUnitId, adapterCreator).create(ctx, false);
        // When the ad arrives, the holder checks the show/click limit and reports success or
        // failure through this controller.
        AdControllerHolder loadedListener = new AdControllerHolder(this);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            builder.setNativeAdLoadedListener(new NativeAdLoadedListenerWrapper(loadedListener));
        } catch (RemoteException e) {
            AdUtil.warn("Failed to add google native ad listener", e);
        }

        // Load success is not handled in this listener; it arrives through the holder.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                String message = "Error code: ";
                message = message + error.getCode() + ", msg: " + error.getMessage();
                onLoadFailed(message);
            }

            // Clicks are counted through recordEvent(false), which feeds the click limit in
            // isLimitReached.
            @Override
            public void onAdClicked() {
                AdEventListener callback = eventListener;
                if (callback != null) {
                    callback.onClicked(location);
                }

                recordEvent(false);
            }

            // An impression counts as the show: onShown records it and clears the downloader's
            // cached loader.
            @Override
            public void onAdImpression() {
                onShown();
            }
        };
        try {
            if (false) {
                throw (RemoteException) null;
            }
            builder.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            AdUtil.warn("Failed to set AdListener.", e);
        }

        AdLoader adLoader;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // If building fails, the error is reported and an empty loader is used, so the request
            // step below still has an object to call.
            adLoader = new AdLoader(ctx, builder.build(), AdRequestFactory.INSTANCE);
        } catch (RemoteException e) {
            AdUtil.error("Failed to build AdLoader.", e);
            onLoadFailed("Failed to build AdLoader.");
            adLoader = new AdLoader(ctx, new EmptyAdLoader(new EmptyAdLoaderBacking()), AdRequestFactory.INSTANCE);
        }

        // Registers one fixed test device id with the request.
        AdRequestDataBuilder requestBuilder = new AdRequestDataBuilder();
        requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequestData request = new AdRequestData(requestBuilder);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // A failure while issuing the request reaches the listener as onLoadFailed with a
            // fixed message.
            adLoader.loader.loadAd(adLoader.requestFactory.createRequest(adLoader.context, request));
        } catch (RemoteException e) {
            AdUtil.error("Failed to load ad.", e);
            onLoadFailed("Failed to load ad.");
        }
    }

    /**
     * No display step here; show still runs its checks and the showed action, but this controller
     * performs no display itself.
     */
    @Override
    public void showAd() {
    }

    @Override
    public void release() {
        // The assets are destroyed before the field is cleared, and a destroy error is only
        // logged, so nativeAd ends up null either way.
        NativeAd current = this.nativeAd;
        if (current != null) {
            NativeAdImpl nativeAdImpl = (NativeAdImpl) current;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                nativeAdImpl.assets.destroy();
            } catch (RemoteException e) {
                AdUtil.error("", e);
            }
        }
        this.nativeAd = null;
    }

    public NativeAdController(Ad ad, String location) {
        super(ad, location);
    }
}
