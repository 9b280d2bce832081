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

/**
 * On a true callback, gathers saved error logs, sorts them newest first and sends at most 1000
 * under "error_reports".
 */
public final class CrashReportUploader implements FeatureManager.Callback {
    @Override
    public void onCompleted(boolean z) {
        if (z && FacebookSdk.getAutoLogAppEventsEnabled()) {
            File dir = InstrumentUtility.getInstrumentReportDir();
            // A null directory gives an empty array, so the send still runs with an empty list.
            File[] listFiles = dir == null ? new File[0] : dir.listFiles(new ErrorLogFilter());
            ArrayList arrayList = new ArrayList();
            int length = listFiles.length;
            int i = 0;
            while (i < length) {
                File file = listFiles[i];
                i++;
                ErrorLog errorLog = new ErrorLog(file);
                // Logs missing a message or timestamp are skipped and never sent or deleted here.
                if ((errorLog.errorMessage != null && errorLog.timestamp != null) != false) {
                    arrayList.add(errorLog);
                }
            }
            Collections.sort(arrayList, new ErrorLogComparator());
            JSONArray jSONArray = new JSONArray();
            int i2 = 0;
            while (i2 < arrayList.size() && i2 < 1000) {
                int i3 = i2 + 1;
                jSONArray.put(arrayList.get(i2));
                i2 = i3;
            }
            InstrumentUtility.sendReports("error_reports", jSONArray, new ErrorLogUploader(new ArrayList(arrayList.subList(0, i2))));
        }
    }
}
