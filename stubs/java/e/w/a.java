// Stand-in for the crash-report SDK (not the real library): report files in the app's cache folder, and the report service.
package e.w;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseApplication;
import b.d.m;
import b.d.q;

public final class a {
    private a() {
    }

    /** The report folder (cache/crash_reports), created when missing. */
    public static File q() {
        File dir = new File(BaseApplication.getApp().getCacheDir(), "crash_reports");
        dir.mkdirs();
        return dir;
    }

    public static void U(String name, String text) {
        try {
            Files.write(new File(q(), name).toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }

    /** The file's JSON, or null when missing or not JSON. */
    public static JSONObject K(String name, boolean unused) {
        try {
            return new JSONObject(new String(Files.readAllBytes(new File(q(), name).toPath()), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    public static void n(String name) {
        new File(q(), name).delete();
    }

    /** What the report service has accepted, by key (the last array of each). */
    public static final Map<String, JSONArray> received = new ConcurrentHashMap<>();

    /** Sends the reports: a non-empty array succeeds ({"success": true}), an empty one fails. */
    public static void M(String key, JSONArray reports, m.c_2 callback) {
        q response;
        if (reports != null && reports.length() > 0) {
            received.put(key, reports);
            JSONObject body = new JSONObject();
            try {
                body.put("success", true);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            response = new q(body, null);
        } else {
            response = new q(new JSONObject(), "No reports to send.");
        }
        if (callback != null) {
            callback.a(response);
        }
    }
}
