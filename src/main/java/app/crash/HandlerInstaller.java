/*
 * Once the feature check reports enabled, uploads stored crash logs if automatic app event logging
 * is on, then installs a CrashHandler as the default uncaught exception handler. Holding the
 * CrashHandler.class lock keeps the null check and the install together, and the previous default
 * handler is passed in so that it still runs.
 */
package app.crash;

import app.crash.handler.CrashHandler;
import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;

public final class HandlerInstaller implements FeatureManager.Callback {
    @Override
    public void onCompleted(boolean enabled) {
        if (enabled) {
            synchronized (CrashHandler.class) {
                if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                    CrashHandler.uploadCrashReports();
                }
                if (CrashHandler.instance == null) {
                    Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                    Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance = new CrashHandler(defaultUncaughtExceptionHandler));
                }
            }
        }
    }
}
