/*
 * Groups three separate lists of AdLogDetail entries, with data class value equality.
 */
package com.zentetro.fast.proxy.db

data class AdLog(
    val a: List<AdLogDetail>,
    val b: List<AdLogDetail>,
    val c: List<AdLogDetail>,
)
