// Stand-in for the ads SDK (not the real library): an ad request, built with its builder AdRequest.Builder.
package com.google.android.gms.ads;

public final class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static final class Builder {
    }
}
