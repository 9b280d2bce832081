/*
 * Uploads an app-open record tagged with the version string "1.0.2" through NetUtils.
 */
package com.zentetro.fast.proxy.app

import app.net.NetUtils
import com.zentetro.fast.proxy.db.AppLog
import com.zentetro.fast.proxy.db.AppOpenLog

suspend fun appOpenLogTask(){
    val logInfo = AppOpenLog("1.0.2")
    NetUtils.uploadAppLog(AppLog(logInfo))
}
