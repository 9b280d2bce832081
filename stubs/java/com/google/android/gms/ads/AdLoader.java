// Stand-in for the ads SDK (not the real library): the native ad loader: loader loads the request that requestFactory builds for context.
package com.google.android.gms.ads;

import android.content.Context;

import b.f.b.b.e.a.AdLoaderApi;
import b.f.b.b.e.a.rm;

public final class AdLoader {
    public final Context context;
    public final AdLoaderApi loader;
    public final rm requestFactory;

    public AdLoader(Context context, AdLoaderApi loader, rm requestFactory) {
        this.context = context;
        this.loader = loader;
        this.requestFactory = requestFactory;
    }
}
