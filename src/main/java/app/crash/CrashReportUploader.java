/*
 * Once the feature check reports enabled and automatic app event logging is on, collects stored
 * error logs and sends them as one batch. Each matching file becomes an ErrorLog, and logs whose
 * message or timestamp is null are dropped. The rest are sorted newest first by
 * ErrorLogComparator, and at most 1000 go into the JSON array. ErrorLogUploader receives a copy of
 * exactly the logs that were sent, so it can delete their files after a successful upload.
 */
package app.crash;

import app.crash.log.ErrorLog;
import app.crash.log.ErrorLogComparator;
import app.crash.log.ErrorLogFilter;
import app.crash.log.ErrorLogUploader;
import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentUtility;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;

public final class CrashReportUploader implements FeatureManager.Callback {
    @Override
    public void onCompleted(boolean enabled) {
        if (enabled && FacebookSdk.getAutoLogAppEventsEnabled()) {
            File dir = InstrumentUtility.getInstrumentReportDir();
            // A missing report directory counts as an empty listing, so sendReports is still
            // reached, with an empty array.
            File[] files = dir == null ? new File[0] : dir.listFiles(new ErrorLogFilter());
            ArrayList<ErrorLog> errorLogs = new ArrayList<>();
            int length = files.length;
            int index = 0;
            while (index < length) {
                File file = files[index];
                index++;
                ErrorLog errorLog = new ErrorLog(file);
                if (errorLog.errorMessage != null && errorLog.timestamp != null) {
                    errorLogs.add(errorLog);
                }
            }
            Collections.sort(errorLogs, new ErrorLogComparator());
            JSONArray reports = new JSONArray();
            int count = 0;
            while (count < errorLogs.size() && count < 1000) {
                reports.put(errorLogs.get(count));
                count++;
            }
            // subList(0, count) matches the entries put into reports. For example, with 1500 valid
            // logs only the newest 1000 are sent and later deleted.
            InstrumentUtility.sendReports("error_reports", reports, new ErrorLogUploader(new ArrayList<>(errorLogs.subList(0, count))));
        }
    }
}
