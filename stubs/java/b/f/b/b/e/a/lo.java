// Stand-in for the ads SDK (not the real library): the app open ad manager; X(request) loads an ad and answers the callback set with C0; an "unreachable..." id fails the remote call (AdServer.reach).
package b.f.b.b.e.a;

import android.os.RemoteException;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class lo {
    private final String adUnitId;
    private ah callback;

    public lo(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void t2(an orientation) throws RemoteException {
    }

    public void C0(ah callback) throws RemoteException {
        this.callback = callback;
    }

    public void X(bq request) throws RemoteException {
        AdServer.reach(adUnitId);
        ah cb = callback;
        if (cb != null) {
            AdServer.answer(adUnitId, () -> cb.a.onAdLoaded(new AppOpenAd(adUnitId)), cb.a::onAdFailedToLoad);
        }
    }
}
