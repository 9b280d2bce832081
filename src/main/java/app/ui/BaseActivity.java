/*
 * Base for activities that react to app events. onCreate stamps startTime, registers the shared
 * observer, and makes the window draw edge to edge; onDestroy removes the observer. Subclasses
 * override onAppEvents, which receives only events newer than startTime.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zentetro.fast.proxy.app.TurboApp;
import com.github.shadowsocks.turbo.db.AppEvents;

public abstract class BaseActivity extends androidx.appcompat.app.AppCompatActivity {
    public final androidx.lifecycle.Observer<AppEvents> eventsObserver = new AppEventsObserver(this);
    public long startTime;

    public void onAppEvents(AppEvents appEvents) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set before registering, because an event delivered during registration would otherwise
        // be compared against 0 and pass.
        this.startTime = System.currentTimeMillis();
        TurboApp.appEvents.observeForever(this.eventsObserver);
        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Color 0 is fully transparent. It takes effect only with the system bar background
            // flag added above.
            window.setStatusBarColor(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this removal, the shared appEvents keeps this activity referenced and calls
        // onAppEvents after destruction.
        TurboApp.appEvents.removeObserver(this.eventsObserver);
    }
}
