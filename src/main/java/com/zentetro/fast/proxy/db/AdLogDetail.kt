/*
 * Immutable ad log entry holding two strings, a Long and an Int.
 */
package com.zentetro.fast.proxy.db

data class AdLogDetail(val pk: String, val site: String, val t: Long, val c: Int)
