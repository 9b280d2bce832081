/*
 * Records crashes that involve SDK classes and uploads them later. uncaughtException writes a
 * CrashLog file when any frame in the throwable's cause chain belongs to a com.facebook class,
 * then passes the crash on to the handler it replaced. uploadCrashReports, which HandlerInstaller
 * calls before installing the handler, reads those files back and keeps the five newest that have
 * a message and timestamp. It sends them and deletes them only when the response reports success.
 */
package app.crash.handler;

import app.crash.CrashLog;
import app.crash.CrashLogFilter;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.InstrumentUtility;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Set by HandlerInstaller under the CrashHandler.class lock. A non-null value means this class
     * is already the default handler, so a second install is skipped.
     */
    public static CrashHandler instance;
    public static final String TAG = CrashHandler.class.getCanonicalName();
    /**
     * The default handler found at install time, possibly null. It is called after recording so
     * that it still sees every crash.
     */
    public final Thread.UncaughtExceptionHandler previousHandler;

    public CrashHandler(Thread.UncaughtExceptionHandler previousHandler) {
        this.previousHandler = previousHandler;
    }

    public static void uploadCrashReports() {
        File dir = InstrumentUtility.getInstrumentReportDir();
        File[] files = dir == null ? null : dir.listFiles(new CrashLogFilter());
        if (files == null) {
            files = new File[0];
        }
        final ArrayList<CrashLog> crashLogs = new ArrayList<>();
        int length = files.length;
        int index = 0;
        while (index < length) {
            File file = files[index];
            index++;
            CrashLog crashLog = new CrashLog(file);
            if (crashLog.message != null && crashLog.timestamp != null) {
                crashLogs.add(crashLog);
            }
        }
        // Sorts newest first: compare checks second's timestamp against first's, so of 100 and
        // 200, the log stamped 200 comes first.
        Collections.sort(crashLogs, new Comparator<CrashLog>() {
            @Override
            public int compare(CrashLog first, CrashLog second) {
                if (first.timestamp == null) {
                    return -1;
                }
                Long otherTimestamp = second.timestamp;
                return otherTimestamp == null ? 1 : otherTimestamp.compareTo(first.timestamp);
            }
        });
        JSONArray reports = new JSONArray();
        int count = 0;
        // At most five logs are sent. With eight valid files, the three oldest stay on disk for a
        // later run.
        while (count < crashLogs.size() && count < 5) {
            reports.put(crashLogs.get(count));
            count++;
        }
        InstrumentUtility.sendReports("crash_reports", reports, new GraphRequest.Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                try {
                    if (response.getError() == null && response.getJSONObject().getBoolean("success")) {
                        int index = 0;
                        // The loop bound is reports.length(), which equals the number sent, so
                        // only uploaded files are deleted. A JSONException, such as a missing
                        // success key, leaves every file in place.
                        while (reports.length() > index) {
                            InstrumentUtility.deleteFile(crashLogs.get(index).fileName);
                            index++;
                        }
                    }
                } catch (JSONException ignored) {
                }
            }
        });
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public void uncaughtException(Thread thread, Throwable throwable) {
        boolean fromSdk;
        // Only crashes whose stack trace passes through com.facebook classes are recorded.
        search:
        {
            // previous ends the walk when getCause returns the same throwable, which would
            // otherwise loop forever. A null cause, or a null throwable, ends it too.
            Throwable previous = null;
            if (throwable != null) {
                Throwable current = throwable;
                while (true) {
                    if (current == null) {
                        break;
                    } else if (current == previous) {
                        break;
                    } else {
                        StackTraceElement[] stackTrace = current.getStackTrace();
                        int length = stackTrace.length;
                        for (int index = 0; index < length; index++) {
                            if (stackTrace[index].getClassName().startsWith("com.facebook")) {
                                fromSdk = true;
                                break search;
                            }
                        }
                        previous = current;
                        current = current.getCause();
                    }
                }
            }
            fromSdk = false;
        }
        if (fromSdk) {
            CrashLog crashLog = new CrashLog(throwable, 1);
            // Only logs that have both a message and a timestamp are written, the same check
            // uploadCrashReports applies when reading them back.
            if (crashLog.message != null && crashLog.timestamp != null) {
                InstrumentUtility.writeFile(crashLog.fileName, crashLog.toString());
            }
        }
        // Runs last whether or not the crash was recorded.
        if (this.previousHandler != null) {
            this.previousHandler.uncaughtException(thread, throwable);
        }
    }
}
