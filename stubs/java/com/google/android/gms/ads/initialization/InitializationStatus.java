// Stand-in for the ads SDK (not the real library): the SDK's initialization status.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
