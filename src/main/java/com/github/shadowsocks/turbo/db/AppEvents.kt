/*
 * Records an activity's event, and time defaults to the current wall-clock milliseconds when the
 * object is built.
 */
package com.github.shadowsocks.turbo.db

data class AppEvents(val activity: String, val event: String, val time: Long = System.currentTimeMillis()) {
}
