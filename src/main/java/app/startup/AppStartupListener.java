/*
 * A single shared listener for ads initialization whose completion callback ignores the status and
 * does nothing.
 */
package app.startup;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AppStartupListener implements OnInitializationCompleteListener {

    public static final AppStartupListener INSTANCE = new AppStartupListener();

    /**
     * With an empty body, initialization results, including failures, are never read.
     */
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
