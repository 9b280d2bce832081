// Stand-in for the ads SDK (not the real library): the fallback loader's backing (does nothing).
package com.google.android.gms.ads.internal;

public final class EmptyAdLoaderBacking {
}
