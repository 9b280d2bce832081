package app.ad;

import android.app.Activity;
import android.app.Application;

import b.f.b.b.a.m;

import com.zentetro.fast.proxy.app.AppLifecycleObserver;
import com.github.shadowsocks.turbo.db.Ad;

public final class InterstitialAdController extends AdController {
    public b.f.b.b.a.a0.a interstitialAd;

    @Override
    public boolean isReady() {
        return this.interstitialAd != null;
    }

    @Override
    public void load() {
        Application context = app.base.BaseApplication.getApp();

        String adUnitId = super.ad.getId();
        b.f.b.b.a.f_2 request = new b.f.b.b.a.f_2(new b.f.b.b.a.f_2.a());
        b.f.b.b.a.a0.a.a(context, adUnitId, request, new b.f.b.b.a.a0.b_2() {
            @Override
            public void a(m error) {
                String message = "Error code: ";
                message = message + error.a + ", msg: " + error.b_5;
                onLoadFailed(message);
            }

            @Override
            public void b(Object ad) {
                b.f.b.b.a.a0.a loadedAd = (b.f.b.b.a.a0.a) ad;
                InterstitialAdController.this.interstitialAd = loadedAd;
                onLoadSuccess();
            }
        });
    }

    @Override
    public void showAd() {
        b.f.b.b.a.l listener = new b.f.b.b.a.l() {
            @Override
            public void c() {
                onShown();
            }

            @Override
            public void b(b.f.b.b.a.a error) {
                String message = "Error code: ";
                message = message + error.a + ", msg: " + error.b_5;
                onShowFailed(message);
            }

            @Override
            public void a() {
                interstitialAd = null;
                onClose();
            }
        };
        b.f.b.b.a.a0.a current = this.interstitialAd;
        if (current != null) {
            current.b(listener);
        }

        Activity activity = AppLifecycleObserver.findActivity(this.getActivityName());

        boolean shown = false;
        if (activity != null) {

            b.f.b.b.a.a0.a target = this.interstitialAd;
            if (target != null) {
                target.d(activity);
                shown = true;
            }
        }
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
