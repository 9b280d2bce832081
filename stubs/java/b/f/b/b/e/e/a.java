// Stand-in for the billing library (not the real library): reads a store answer's response code and debug message, and logs.
package b.f.b.b.e.e;

import android.os.Bundle;
import android.util.Log;

public final class a {
    private a() {
    }

    /** RESPONSE_CODE, 6 (error) when the bundle or the code is missing. */
    public static int a(Bundle bundle, String tag) {
        return bundle == null ? 6 : bundle.getInt("RESPONSE_CODE", 6);
    }

    /** DEBUG_MESSAGE, "" when missing. */
    public static String d(Bundle bundle, String tag) {
        String message = bundle == null ? null : bundle.getString("DEBUG_MESSAGE");
        return message == null ? "" : message;
    }

    public static void e(String tag, String message) {
        Log.v(tag, message);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
