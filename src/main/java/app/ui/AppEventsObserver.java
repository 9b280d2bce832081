/*
 * Forwards an app event to the owning activity only when its time is later than the activity's
 * startTime, which comes from System.currentTimeMillis in onCreate.
 */
package app.ui;

import com.github.shadowsocks.turbo.db.AppEvents;

public final class AppEventsObserver implements androidx.lifecycle.Observer {
    public final BaseActivity owner;

    public AppEventsObserver(BaseActivity baseActivity) {
        this.owner = baseActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object event) {
        AppEvents appEvents = (AppEvents) event;
        if (appEvents.getTime() > owner.startTime) {
            owner.onAppEvents(appEvents);
        }
    }
}
