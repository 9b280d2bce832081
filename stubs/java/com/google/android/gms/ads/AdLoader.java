// Stand-in for the ads SDK (not the real library): the native ad loader: loader loads the request that requestFactory builds for context.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.AdLoaderApi;
import com.google.android.gms.ads.internal.AdRequestFactory;

public final class AdLoader {
    public final Context context;
    public final AdLoaderApi loader;
    public final AdRequestFactory requestFactory;

    public AdLoader(Context context, AdLoaderApi loader, AdRequestFactory requestFactory) {
        this.context = context;
        this.loader = loader;
        this.requestFactory = requestFactory;
    }
}
