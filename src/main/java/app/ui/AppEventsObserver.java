package app.ui;

import com.github.shadowsocks.turbo.db.AppEvents;

public final class AppEventsObserver implements e.q.u {
    public final BaseActivity owner;

    public AppEventsObserver(BaseActivity baseActivity) {
        this.owner = baseActivity;
    }

    @Override // e.q.u
    public final void a(Object obj) {
        BaseActivity baseActivity = this.owner;
        AppEvents appEvents = (AppEvents) obj;
        f.t.c.j_2.e(baseActivity, "this$0");
        // Events timed at or before the activity's startTime are ignored, so a new activity does
        // not act on older events.
        if (appEvents.getTime() > baseActivity.startTime) {
            f.t.c.j_2.d(appEvents, "it");
            baseActivity.onAppEvents(appEvents);
        }
    }
}
