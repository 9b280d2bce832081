package app.crash;

import app.crash.handler.CrashHandler;
import b.d.d0.h_2;

/**
 * Installs the crash handler on a true callback; the check and install run under the class lock,
 * so racing calls chain only one handler.
 */
public final class HandlerInstaller implements h_2 {
    @Override
    public void a(boolean z) {
        String tag;
        if (z) {
            tag = CrashHandler.TAG;
            synchronized (CrashHandler.class) {
                if (b.d.h_2.a()) {
                    CrashHandler.uploadCrashReports();
                }
                if (CrashHandler.instance == null) {
                    // The prior default handler is kept so it still receives every crash after
                    // recording.
                    Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                    Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance = new CrashHandler(defaultUncaughtExceptionHandler));
                }
            }
        }
    }
}
