/*
 * Starts a connect-ad load and suspends until it finishes, when a job exists.
 */
package app.ui

import com.zentetro.fast.proxy.MainActivity

class AwaitConnectJob {
    suspend fun run() {
        MainActivity.connectAdDownloader.loadAd()?.join()
    }
}
