package app.ui

import kotlinx.coroutines.delay

class ConnectDelayJob {

    /**
     * Keeps the surrounding scope open for at least two seconds.
     */
    suspend fun run() {
        // Delay for 2000 ms (2 seconds)
        delay(2000L)
    }
}
