/*
 * Starts the Google Mobile Ads SDK with the given context and reports completion to
 * AppStartupListener.INSTANCE.
 */
package com.zentetro.fast.proxy.app

import android.content.Context
import app.startup.AppStartupListener
import com.google.android.gms.ads.MobileAds

fun adsInitTask(ctx: Context) {
    MobileAds.initialize(ctx, AppStartupListener.INSTANCE)
}
