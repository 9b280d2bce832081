// Stand-in for the ads SDK (not the real library): the adapter creator.
package com.google.android.gms.ads.internal;

public final class AdapterCreator {
}
