package com.zentetro.fast.proxy

import app.ad.AdController
import app.ad.AdDownloader
import app.ad.NativeAdController
import com.github.shadowsocks.turbo.db.*
import com.tencent.mmkv.MMKV
import com.zentetro.fast.proxy.app.TurboApp
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import android.os.Looper.getMainLooper
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The ads engine's caps, counters, weight order, fallback, ct cache, single job and VIP. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AdEngineTest {
    private val kv get() = MMKV.defaultMMKV()!!

    private fun ad(id: String, wei: Int) = Ad("native", wei, id, 3000, "admob")

    private fun AdDownloader.loaded(): AdController? {
        val job = loadAd()!!
        idleUntil { job.isCompleted }
        return lastLoader
    }

    @Before
    fun start() {
        LazyStart.app()
        kv.encode("ad_event_info", AdEventInfo())
    }

    /** No config or a daily cap reached stops ads; shows and clicks are counted per location. */
    @Test
    fun limitsAndCounters() {
        AdDownloader.ads = null
        assertTrue(AdController.isLimitReached())
        AdDownloader.ads = Ads(2, 2, null)
        kv.encode("ad_event_info", AdEventInfo(show = 1, click = 1))
        assertFalse(AdController.isLimitReached())
        kv.encode("ad_event_info", AdEventInfo(show = 2, click = 1))
        assertTrue(AdController.isLimitReached())
        kv.encode("ad_event_info", AdEventInfo(show = 1, click = 2))
        assertTrue(AdController.isLimitReached())
        kv.encode("ad_event_info", AdEventInfo())
        listOf("launch", "main", "result", "connect").forEach {
            NativeAdController(ad("x", 1), it).run { recordEvent(true); recordEvent(false) }
        }
        assertEquals(AdEventInfo(4, 4, 1, 1, 1, 1, 1, 1, 1, 1), kv.decodeParcelable("ad_event_info", AdEventInfo::class.java))
    }

    /** Highest weight loads first, a failed unit falls back, a fresh ad is kept for ct, one job runs, VIP gets none. */
    @Test
    fun downloader() {
        AdDownloader.ads = Ads(20, 5, Types(Datas(listOf(ad("low", 1), ad("high", 5))),
            Datas(listOf(ad("ok", 1), ad("nofill-top", 9))), null, null))
        val main = AdDownloader("main")
        val first = main.loaded()!!
        assertEquals("high", first.ad.id)
        assertSame(first, main.loaded())
        first.lastLoadTime = 0
        val again = main.loaded()!!
        assertNotSame(first, again)
        assertEquals("high", again.ad.id)
        assertEquals("ok", AdDownloader("result").loaded()!!.ad.id)
        val busy = AdDownloader("main")
        assertSame(busy.loadAd(), busy.loadAd())
        TurboApp.vipActive = true
        assertNull(AdDownloader("main").loadAd())
        TurboApp.vipActive = false
    }

    /** Units whose remote call fails (full-screen, native) fall back to the next; a native ad that arrives after the cap is reached ends the load. */
    @Test
    fun failedLoadsEndTheJob() {
        AdDownloader.ads = Ads(20, 5, Types(Datas(listOf(Ad("open", 9, "unreachable-open", 3000, "admob"), ad("unreachable-native", 5), ad("ok", 1))), null, null, null))
        assertEquals("ok", AdDownloader("main").loaded()!!.ad.id)
        AdDownloader.ads = Ads(20, 5, Types(Datas(listOf(ad("late", 1))), null, null, null))
        val late = AdDownloader("main")
        val job = late.loadAd()!!
        shadowOf(getMainLooper()).runOneTask()
        kv.encode("ad_event_info", AdEventInfo(show = 20))
        idleUntil { job.isCompleted }
        assertNull(late.lastLoader)
    }
}
