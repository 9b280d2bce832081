/*
 * Refreshes the elapsed-time text about once a second, showing the whole seconds since startTime,
 * a System.currentTimeMillis timestamp.
 */
package app.ui

import com.zentetro.fast.proxy.ConnectActivity

suspend fun updateTime(activity : ConnectActivity,
                       startTime : Long ): Unit {
    // runs until the coroutine is cancelled
    while (true) {
        // Integer division truncates, so 1999 ms shows as 1 second.
        activity.binding.timeText.text = activity.formatTime(
            (System.currentTimeMillis() - startTime) / 1000)
        kotlinx.coroutines.delay(1000L)
    }
}
