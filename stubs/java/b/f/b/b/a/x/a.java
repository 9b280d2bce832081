// Stand-in for the ads SDK (not the real library): argument checks and logging.
package b.f.b.b.a.x;

import android.util.Log;

public final class a {
    private static final String TAG = "Ads";

    private a() {
    }

    public static <T> T h(T obj, Object message) {
        if (obj == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return obj;
    }

    public static void P2(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void M2(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void E2(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
