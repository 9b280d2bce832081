// Stand-in for the ads SDK (not the real library): the request factory; createRequest(context, request) gives the request to load.
package com.google.android.gms.ads.internal;

import android.content.Context;

public final class AdRequestFactory {
    public static final AdRequestFactory INSTANCE = new AdRequestFactory();

    public AdRequestData createRequest(Context context, AdRequestData request) {
        return request;
    }
}
