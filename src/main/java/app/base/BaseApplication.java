package app.base;

import android.app.Application;

import f.t.c.j_2;

public abstract class BaseApplication extends Application {
    public static Application instance;

    @Override
    public void onCreate() {
        super.onCreate();
        j_2.e(this, "<set-?>");
        instance = this;
    }

    /**
     * Never returns null. Calling this before onCreate has stored the instance fails instead.
     */
    public static final Application getApp() {
        Application application = instance;
        if (application != null) {
            return application;
        }
        j_2.l("app");
        throw null;
    }
}
