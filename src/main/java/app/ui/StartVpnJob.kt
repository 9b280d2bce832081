/*
 * Shows loading, preloads the result ad and runs the connect steps under an 8-second limit. On
 * timeout, or when no connect ad loaded, it reports failure; otherwise it shows that ad.
 */
package app.ui

import app.ad.AdNoOpAction
import com.zentetro.fast.proxy.ConnectActivity
import com.zentetro.fast.proxy.MainActivity
import kotlinx.coroutines.withTimeoutOrNull

class StartVpnJob(private val mainActivity: MainActivity) {

    suspend fun run() {
        mainActivity.setLoading(true)

        ConnectActivity.resultAdDownloader.loadAd()

        // Null means 8000 ms passed before all of StartVpnScope's launched children finished.
        val result = withTimeoutOrNull(8000L) {
            StartVpnScope(mainActivity).run(this)
        }

        if (result == null) {
            mainActivity.connectFailed()
        } else {
            mainActivity.connectAd = MainActivity.connectAdDownloader.lastLoader
            if (mainActivity.connectAd == null) {
                mainActivity.connectFailed()
            } else {
                mainActivity.connectAd!!.show(mainActivity, AdNoOpAction.NO_OP)
            }
        }
    }
}
