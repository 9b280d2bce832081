// Stand-in for the ads SDK (not the real library): the client API that loaders are made from.
package com.google.android.gms.ads.internal;

public final class ClientApi {
}
