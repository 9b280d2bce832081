/*
 * Keeps the running Application in a static field set during onCreate, so getApp works only after
 * that and throws an uninitialized-property exception before it.
 */
package app.base;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseApplication extends Application {
    public static Application instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static final Application getApp() {
        Application application = instance;
        if (application != null) {
            return application;
        }
        Intrinsics.throwUninitializedPropertyAccessException("app");
        throw null;
    }
}
