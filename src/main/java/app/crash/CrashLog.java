/*
 * Builds a crash report in one of two ways: from a live throwable, or by reading back a saved JSON
 * file. toString() writes the same keys (timestamp, reason, callstack and type) that the file
 * constructor reads.
 */
package app.crash;

import android.util.Log;

import com.facebook.internal.instrument.InstrumentUtility;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A crash report with a timestamp in seconds, the throwable's text and stack, and the file name
 * "crash_log_<timestamp>.json".
 */
public final class CrashLog {
    public String message;
    public String stackTrace;
    public String fileName;
    public Long timestamp;
    public int type;

    public CrashLog(Throwable throwable, int type) {
        // The timestamp is in whole seconds, so two reports made within the same second get the
        // same file name.
        this.timestamp = Long.valueOf(System.currentTimeMillis() / 1000);
        // String.valueOf gives the text "null" for a null throwable instead of throwing.
        this.message = String.valueOf(throwable);
        this.stackTrace = Log.getStackTraceString(throwable);
        this.type = type;
        this.fileName = "crash_log_" + this.timestamp + ".json";
    }

    public CrashLog(File file) {
        this.fileName = file.getName();
        // Only the file's bare name is passed on, not its directory.
        JSONObject json = InstrumentUtility.readFile(this.fileName, true);
        // With no JSON, message and timestamp stay null and callers skip this log.
        if (json != null) {
            // A file without a timestamp key reads as 0, not null.
            this.timestamp = Long.valueOf(json.optLong("timestamp", 0));
            // The null fallbacks leave message and stackTrace null when their keys are absent, and
            // type then defaults to 0.
            this.message = json.optString("reason", null);
            this.stackTrace = json.optString("callstack", null);
            this.type = json.optInt("type");
        }
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            // A null timestamp is left out of the JSON.
            if (this.timestamp != null) {
                json.put("timestamp", this.timestamp);
            }
            // In org.json, putting a null value removes the key, so a null message or stack is
            // simply absent from the output.
            json.put("reason", this.message);
            json.put("callstack", this.stackTrace);
            json.put("type", this.type);
        } catch (JSONException ignored) {
            // If any put fails, the result is null rather than partial JSON.
            return null;
        }
        return json.toString();
    }
}
