// Stand-in for the ads SDK (not the real library): argument checks and logging.
package com.google.android.gms.ads.internal;

import android.util.Log;

public final class AdUtil {
    private static final String TAG = "Ads";

    private AdUtil() {
    }

    public static <T> T checkNotNull(T obj, Object message) {
        if (obj == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return obj;
    }

    public static void warnRemoteCallFailed(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void warn(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void error(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
