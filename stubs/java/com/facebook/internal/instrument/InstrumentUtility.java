// Stand-in for the crash-report SDK (not the real library): report files in the app's cache folder, and the report service.
package com.facebook.internal.instrument;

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
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

public final class InstrumentUtility {
    private InstrumentUtility() {
    }

    /** The report folder (cache/crash_reports), created when missing. */
    public static File getInstrumentReportDir() {
        File dir = new File(BaseApplication.getApp().getCacheDir(), "crash_reports");
        dir.mkdirs();
        return dir;
    }

    public static void writeFile(String name, String text) {
        try {
            Files.write(new File(getInstrumentReportDir(), name).toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }

    /** The file's JSON, or null when missing or not JSON. */
    public static JSONObject readFile(String name, boolean unused) {
        try {
            return new JSONObject(new String(Files.readAllBytes(new File(getInstrumentReportDir(), name).toPath()), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    public static void deleteFile(String name) {
        new File(getInstrumentReportDir(), name).delete();
    }

    /** What the report service has accepted, by key (the last array of each). */
    public static final Map<String, JSONArray> received = new ConcurrentHashMap<>();

    /** Sends the reports: a non-empty array succeeds ({"success": true}), an empty one fails. */
    public static void sendReports(String key, JSONArray reports, GraphRequest.Callback callback) {
        GraphResponse response;
        if (reports != null && reports.length() > 0) {
            received.put(key, reports);
            JSONObject body = new JSONObject();
            try {
                body.put("success", true);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            response = new GraphResponse(body, null);
        } else {
            response = new GraphResponse(new JSONObject(), "No reports to send.");
        }
        if (callback != null) {
            callback.onCompleted(response);
        }
    }
}
