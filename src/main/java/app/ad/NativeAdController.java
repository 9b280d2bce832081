package app.ad;

import android.app.Application;
import android.os.RemoteException;

import b.f.b.b.e.a.a50;
import b.f.b.b.e.a.aq;
import b.f.b.b.e.a.bq;
import b.f.b.b.e.a.ho;
import b.f.b.b.e.a.km;
import b.f.b.b.e.a.ln;
import b.f.b.b.e.a.nq;
import b.f.b.b.e.a.on;
import b.f.b.b.e.a.oq;
import b.f.b.b.e.a.qn;
import b.f.b.b.e.a.rm;
import b.f.b.b.e.a.x10;
import b.f.b.b.e.a.z40;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.github.shadowsocks.turbo.db.Ad;

import kotlin.jvm.internal.Intrinsics;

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

        b.f.b.b.a.x.a.h(ctx, "context cannot be null");
        on clientApi = qn.a.c;
        x10 adapterCreator = new x10();
        Objects.requireNonNull(clientApi);
        ho builder = (ho) new ln(clientApi, ctx, adUnitId, adapterCreator).d(ctx, false);
        AdControllerHolder controller = new AdControllerHolder(this);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            builder.j3(new a50(controller));
        } catch (RemoteException e) {
            b.f.b.b.a.x.a.M2("Failed to add google native ad listener", e);
        }

        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                String message = "Error code: ";
                message = message + error.getCode() + ", msg: " + error.getMessage();
                onLoadFailed(message);
            }

            @Override
            public void onAdClicked() {
                String msg = Intrinsics.stringPlus(location, " ad click");
                AdEventListener callback = eventListener;
                if (callback != null) {
                    callback.onClicked(location);
                }

                recordEvent(false);
            }

            @Override
            public void onAdImpression() {
                onShown();
            }
        };
        try {
            if (false) {
                throw (RemoteException) null;
            }
            builder.r1(new km(adListener));
        } catch (RemoteException e) {
            b.f.b.b.a.x.a.M2("Failed to set AdListener.", e);
        }

        AdLoader adLoader;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoader = new AdLoader(ctx, builder.b(), rm.a);
        } catch (RemoteException e) {
            b.f.b.b.a.x.a.E2("Failed to build AdLoader.", e);
            onLoadFailed("Failed to build AdLoader.");
            oq stub = new oq();
            adLoader = new AdLoader(ctx, new nq(stub), rm.a);
        }

        aq requestBuilder = new aq();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        bq request = new bq(requestBuilder);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoader.loader.X(adLoader.requestFactory.a(adLoader.context, request));
        } catch (RemoteException e) {
            b.f.b.b.a.x.a.E2("Failed to load ad.", e);
            onLoadFailed("Failed to load ad.");
        }
    }

    @Override
    public void showAd() {
    }

    @Override
    public void release() {
        NativeAd current = this.nativeAd;
        if (current != null) {
            z40 nativeAdImpl = (z40) current;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                nativeAdImpl.a_4.o();
            } catch (RemoteException e) {
                b.f.b.b.a.x.a.E2("", e);
            }
        }
        this.nativeAd = null;
    }

    public NativeAdController(Ad ad, String location) {
        super(ad,  location);
    }
}
