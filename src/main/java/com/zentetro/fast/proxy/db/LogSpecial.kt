package com.zentetro.fast.proxy.db

import com.tencent.mmkv.MMKV
import java.util.UUID

/**
 * An entry that AppLog can carry.
 */
interface LogSpecial

/**
 * The device's advertising id. With no advertising-id service here, a random UUID is made on first
 * use and kept in MMKV.
 */
fun googleId(): String {
    val mmkv = MMKV.defaultMMKV()
    return mmkv?.decodeString("google_id") ?: UUID.randomUUID().toString().also { mmkv?.encode("google_id", it) }
}
