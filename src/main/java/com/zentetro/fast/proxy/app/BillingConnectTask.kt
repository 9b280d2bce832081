/*
 * Restores the VIP flag from a saved purchase, then creates the Google Play billing client and
 * connects it. BillingManager serves as both the purchase listener and the connection listener.
 */
package com.zentetro.fast.proxy.app

import app.base.BaseApplication
import app.billing.BillingManager
import com.android.billingclient.api.BillingClient
import com.github.shadowsocks.turbo.db.PaymentInfo
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Locale

fun billingConnectTask(){
    val sp = MMKV.defaultMMKV()
    val v = sp?.decodeString("vip_token")?:""
    if (v.length>0){
        // The ext field is read as an expiry date in yyyy-MM-dd form.
        val payment = Gson().fromJson(v,PaymentInfo::class.java)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val d = dateFormat.parse(payment.ext)
        // The expiry is midnight at the start of that day in the default time zone, so ext
        // "2030-01-01" ends VIP from that midnight. A null date becomes 0, which is always in the
        // past.
        val date = d?.time?:0L
        if (System.currentTimeMillis()<date){
            TurboApp.vipActive = true
        }
    }
    BillingManager.billingClient = BillingClient.newBuilder(BaseApplication.getApp())
        .setListener(BillingManager)
        .enablePendingPurchases()
        .build()
    // The connection is started only while the newly built client is not yet ready.
    if (BillingManager.billingClient?.isReady != true) {
        BillingManager.billingClient?.startConnection(BillingManager)
    }
}
