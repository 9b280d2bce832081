/*
 * Waits for the main ad load, then resets the previous ad controller and shows the latest loaded
 * one through PopulateNativeAdView.
 */
package app.ui

import com.zentetro.fast.proxy.MainActivity
import kotlinx.coroutines.coroutineScope

class ShowNativeAdJob(private val mainActivity: MainActivity) {
    suspend fun run() {
        coroutineScope {
            AwaitAdLoadJob().run()
        }
        mainActivity.adController?.reset()
        mainActivity.adController = MainActivity.mainAdDownloader.lastLoader
        mainActivity.adController?.show(mainActivity, PopulateNativeAdView(mainActivity))
    }
}
