// Stand-in for the ads SDK (not the real library): the loader that loadAd(request) starts a load with.
package com.google.android.gms.ads.internal;

import android.os.RemoteException;

public interface AdLoaderApi {
    void loadAd(AdRequestData request) throws RemoteException;
}
