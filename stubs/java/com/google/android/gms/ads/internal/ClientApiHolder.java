// Stand-in for the ads SDK (not the real library): holds the client API (ClientApiHolder.INSTANCE.clientApi).
package com.google.android.gms.ads.internal;

public final class ClientApiHolder {
    public static final ClientApiHolder INSTANCE = new ClientApiHolder();
    public final ClientApi clientApi = new ClientApi();
}
