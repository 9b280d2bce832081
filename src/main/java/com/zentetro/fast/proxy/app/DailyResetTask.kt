/*
 * Resets the daily ad counters once per calendar day. When the stored "last_open" date differs
 * from today's yyyy-MM-dd string, it stores a fresh AdEventInfo and clears "day_upgrade". It then
 * records today in every case.
 */
package com.zentetro.fast.proxy.app

import com.github.shadowsocks.turbo.db.AdEventInfo
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun dailyResetTask(){
    val dateStr = MMKV.defaultMMKV()?.decodeString("last_open")
    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val current = sdf.format(Date(System.currentTimeMillis()))
    // A missing stored date is null, so the first launch also resets.
    if (dateStr!=current){
        MMKV.defaultMMKV()?.encode("ad_event_info",AdEventInfo())
        MMKV.defaultMMKV()?.encode("day_upgrade",false)
    }
    MMKV.defaultMMKV()?.encode("last_open",current)
}
