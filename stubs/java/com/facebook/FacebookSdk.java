// Stand-in for the crash-report SDK (not the real library): whether automatic event logging is on (manifest meta-data com.facebook.sdk.AutoLogAppEventsEnabled, default on).
package com.facebook;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.base.BaseApplication;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static boolean getAutoLogAppEventsEnabled() {
        Application app = BaseApplication.getApp();
        try {
            ApplicationInfo info = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null || info.metaData.getBoolean("com.facebook.sdk.AutoLogAppEventsEnabled", true);
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }
}
