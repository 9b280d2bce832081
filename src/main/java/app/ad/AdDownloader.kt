/*
 * Loads ads for one placement, named by location, from the shared companion ads config. loadAd
 * reuses any running job, skips reloading while the last loaded controller is still within its ct
 * window, and fills adList from the matching config section. loadAds then tries each ad in list
 * order, waiting on each load before trying the next, and stops at the first true result or once
 * the controller-wide limit is reached.
 */
package app.ad

import com.zentetro.fast.proxy.app.TurboApp
import com.github.shadowsocks.turbo.db.Ad
import com.github.shadowsocks.turbo.db.Ads
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

class AdDownloader(val location: String) {

    companion object {
        @JvmField
        var ads: Ads? = null
    }

    var loadJob: Job? = null
    val adList = ArrayList<Ad>()
    @JvmField
    var lastLoader: AdController? = null

    fun loadAd(): Job? {
        if (TurboApp.vipActive) return null

        val job = loadJob
        // A call made while a load is still running returns that same job instead of starting
        // another.
        if (job?.isActive == true) {
            return loadJob
        }

        loadJob = GlobalScope.launch(Dispatchers.Main) {
            // Keep the last loaded ad until its ct (seconds) has passed
            val loader = lastLoader
            if (loader != null) {
                // ct is in seconds: with ct 30 and a load 20 s ago, 20000 < 30000, so the kept ad
                // stays and nothing reloads.
                if (System.currentTimeMillis() - loader.lastLoadTime >= loader.ad.ct * 1000) {
                    lastLoader = null
                } else {
                    return@launch
                }
            }

            adList.clear()
            if (ads != null) {
                // Any location other than the three named falls back to the connect section.
                val rawAds = when (location) {
                    "main" -> ads?.content?.main
                    "result" -> ads?.content?.result
                    "launch" -> ads?.content?.launch
                    else -> ads?.content?.connect
                }?.datas ?: emptyList<Ad>()
                adList.addAll(rawAds)
                if (adList.size > 1) {
                    adList.sortWith(AdWeightComparator())
                }
            }

            loadAds()
        }
        return loadJob
    }

    suspend fun loadAds() {
        if (adList.isEmpty()) return

        for (ad in adList) {
            val loader =
                when (ad.ty) {
                    "open" -> FullScreenAd(ad, location)
                    "native" -> NativeAdController(ad, location)
                    else -> InterstitialAdController(ad, location)
                }

            if (AdController.isLimitReached()) {
                break
            } else {
                // Suspends until the callback resumes it; true ends the loop, false moves on to
                // the next ad.
                val isDone = suspendCoroutine<Boolean> {
                    loader.listener =
                        AdLoadResultCallback(this@AdDownloader, loader, it)
                    // The limit is checked again so a load is not started after it changed.
                    if (AdController.isLimitReached()) {
                        loader.onLoadFailed("Arrive limit")
                    } else {
                        loader.load()
                    }
                }

                if (isDone) {
                    break
                }
            }
        }
    }
}
