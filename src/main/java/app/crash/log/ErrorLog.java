/*
 * Holds one error report: a message, a timestamp in seconds, and the file name it is stored under.
 * One constructor creates a fresh report and the other reads a stored file. toString gives the
 * JSON form, or null if building the JSON fails.
 */
package app.crash.log;

import com.facebook.internal.instrument.InstrumentUtility;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorLog {
    public String errorMessage;
    public String fileName;
    public Long timestamp;

    public ErrorLog(String errorMessage) {
        this.timestamp = Long.valueOf(System.currentTimeMillis() / 1000);
        this.errorMessage = errorMessage;
        // The name has the form error_log_<seconds>.json, for example error_log_1234.json, which
        // is what ErrorLogFilter accepts.
        this.fileName = "error_log_" + this.timestamp + ".json";
    }

    public ErrorLog(File file) {
        this.fileName = file.getName();
        JSONObject json = InstrumentUtility.readFile(this.fileName, true);
        // If the file can't be read as JSON, both fields stay null and CrashReportUploader skips
        // the log. A missing timestamp key reads as 0.
        if (json != null) {
            this.timestamp = Long.valueOf(json.optLong("timestamp", 0));
            this.errorMessage = json.optString("error_message", null);
        }
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            if (this.timestamp != null) {
                json.put("timestamp", this.timestamp);
            }
            json.put("error_message", this.errorMessage);
        } catch (JSONException ignored) {
            json = null;
        }
        if (json == null) {
            return null;
        }
        return json.toString();
    }
}
