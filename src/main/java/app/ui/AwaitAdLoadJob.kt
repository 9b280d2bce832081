/*
 * Suspends until the main ad downloader's load job completes; a null job returns immediately.
 */
package app.ui

import com.zentetro.fast.proxy.MainActivity

class AwaitAdLoadJob {

    suspend fun run() {
        val adDownloader = MainActivity.mainAdDownloader
        val loadJob = adDownloader.loadAd()

        loadJob?.join()
    }
}
