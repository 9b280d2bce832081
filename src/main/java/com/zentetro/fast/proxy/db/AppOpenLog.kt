/*
 * Builds a LogSpecial record about the app and device, where only pv has to be given.
 */
package com.zentetro.fast.proxy.db

import android.os.Build
import android.provider.Settings
import app.base.BaseApplication
import java.util.Locale
import java.util.UUID

data class AppOpenLog(
    val pv: String,
    val p: String = BaseApplication.getApp().packageName,
    val tt: Long = System.currentTimeMillis(),
    val og: String = "android",
    val ogk: String = Build.VERSION.RELEASE,
    val da: String = Settings.Secure.getString(
        BaseApplication.getApp().contentResolver,
        Settings.Secure.ANDROID_ID
    ).let { UUID(it.hashCode().toLong(), it.hashCode().toLong()).toString() },
    val dc: String = googleId(),
    val alt: Int = 0,
    val mo: String = Build.MODEL,
    val lla: String = Locale.getDefault().country,
    val bdd: String = "Build/${Build.VERSION.RELEASE}",
    val svss: List<String> = listOf("1")
) : LogSpecial
