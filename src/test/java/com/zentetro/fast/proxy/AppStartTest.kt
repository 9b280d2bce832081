/*
 * Tests TurboApp startup and each of its startup tasks against the local TestApi and the default
 * MMKV store. Every test begins with LazyStart.app, which clears the statics the tasks write, sets
 * the device id and runs an optional hook before the application is first fetched. It then waits
 * until the ads, the billing client and last_open are set. After that, tests call single tasks
 * such as adConfigLoadTask, dailyResetTask, billingConnectTask and appOpenLogTask directly, so
 * each rule is checked on its own.
 */
package com.zentetro.fast.proxy

import android.app.Application
import android.app.NotificationManager
import android.provider.Settings
import app.ad.AdDownloader
import app.billing.BillingManager
import com.github.shadowsocks.turbo.db.AdEventInfo
import com.github.shadowsocks.turbo.db.Ads
import com.github.shadowsocks.turbo.db.PaymentInfo
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.zentetro.fast.proxy.app.*
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** TurboApp.onCreate and the rules of its startup tasks. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AppStartTest {
    /**
     * A getter, so each use asks MMKV again; the !! throws if MMKV has no default instance at that
     * point.
     */
    private val kv get() = MMKV.defaultMMKV()!!

    /** Start stores the country and the fetched ads, sends the open log, makes the channels and hooks. */
    @Test
    fun appStart() {
        // Ad config in the API's short keys: a single "main" slot with one native ad, whose manuf
        // value m1 is read back below as that ad's id.
        val ads = mapOf("wi" to 7, "al" to 3, "fits" to mapOf("main" to mapOf("li" to listOf(
            mapOf("store" to "native", "pot" to 1, "manuf" to "m1", "fac" to 5, "reac" to "admob")))))
        // The answers are queued in the hook, before the application exists, because its startup
        // requests go out as soon as it is created.
        val app = LazyStart.app {
            // 42 is the code NetUtils.extractData treats as success.
            TestApi.answer("/t1/airfi/su/", 42, mapOf("country" to listOf("Japan", "JP"), "ct" to "Tokyo", "location" to "1,2"))
            TestApi.answer("/t1/airfi/sc/", 42, ads)
        }
        assertTrue(TestApi.take("/yv/xv/").body.readUtf8().startsWith("{\"entry\":{"))
        // The ads are stored asynchronously, so the test idles until ads_info appears before
        // reading it.
        idleUntil { kv.decodeString("ads_info") != null }
        assertEquals("JP", kv.decodeString("country_code"))
        assertEquals("m1", Gson().fromJson(kv.decodeString("ads_info"), Ads::class.java).content!!.main!!.datas!![0].id)
        val nm = app.getSystemService(NotificationManager::class.java)!!
        listOf("service-vpn", "service-proxy", "service-transproxy").forEach { assertNotNull(it, nm.getNotificationChannel(it)) }
        // Only the three service channels are created; service-nat is not.
        assertNull(nm.getNotificationChannel("service-nat"))
        assertSame(AppLifecycleObserver, Thread.getDefaultUncaughtExceptionHandler())
    }

    /** Stored ads_info wins over the bundled config; the ad black list leaves none. */
    @Test
    fun adConfig() {
        LazyStart.app()
        // With no ads_info stored, the bundled config is used, and its first launch ad is
        // launch-open-1.
        adConfigLoadTask()
        assertEquals("launch-open-1", AdDownloader.ads!!.content!!.launch!!.datas!![0].id)
        // Ads(4, 1, null) has no content, yet it still replaces the bundled config as a whole.
        kv.encode("ads_info", Gson().toJson(Ads(4, 1, null)))
        adConfigLoadTask()
        assertEquals(Ads(4, 1, null), AdDownloader.ads)
        // The black-list flag overrides both the stored config and the bundled one.
        kv.encode("ad_black_list", true)
        adConfigLoadTask()
        assertNull(AdDownloader.ads)
    }

    /** A new day clears ad_event_info and day_upgrade; the same day keeps them. */
    @Test
    fun dailyReset() {
        LazyStart.app()
        // Non-default counters, so a reset shows up as equality with a fresh AdEventInfo().
        val used = AdEventInfo(show = 3, lShow = 3)
        fun run(lastOpen: String) {
            kv.encode("last_open", lastOpen); kv.encode("ad_event_info", used); kv.encode("day_upgrade", true)
            dailyResetTask()
        }
        // A last_open long past counts as a new day.
        run("2000-01-01")
        assertEquals(AdEventInfo(), kv.decodeParcelable("ad_event_info", AdEventInfo::class.java))
        assertFalse(kv.decodeBool("day_upgrade", true))
        // The first run rewrote last_open to today, so reusing that value gives the same-day case.
        run(kv.decodeString("last_open")!!)
        assertEquals(used, kv.decodeParcelable("ad_event_info", AdEventInfo::class.java))
        assertTrue(kv.decodeBool("day_upgrade"))
    }

    /** A stored vip_token turns VIP on only while its ext date is ahead. */
    @Test
    fun vipToken() {
        LazyStart.app()
        // Formats today shifted by d days as yyyy-MM-dd; d * 86_400_000L is computed as a Long, so
        // day(-1) is 24 hours back.
        val day = { d: Int -> SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(System.currentTimeMillis() + d * 86_400_000L)) }
        kv.encode("vip_token", Gson().toJson(PaymentInfo("t", day(-1))))
        billingConnectTask()
        assertFalse(TurboApp.vipActive)
        kv.encode("vip_token", Gson().toJson(PaymentInfo("t", day(1))))
        billingConnectTask()
        assertTrue(TurboApp.vipActive)
        // vipActive is static, so it is cleared here to keep later tests from starting as VIP.
        TurboApp.vipActive = false
    }

    /** The open log is sent once when answered "0", else once more after 10 s. */
    @Test
    fun openLogRetry() {
        LazyStart.app()
        // Consumes the open log sent at startup so that only this task's requests are counted.
        TestApi.take("/yv/xv/")
        val sent = { TestApi.requests.count { it.requestUrl!!.encodedPath == "/yv/xv/" } }
        TestApi.requests.clear()
        runBlocking { appOpenLogTask() }
        assertEquals(1, sent())
        // An answer of "1" makes the task wait 10 s and send again, so this part takes at least
        // ten seconds of real time.
        TestApi.answerPlain("/yv/xv/", "1")
        TestApi.requests.clear()
        val start = System.currentTimeMillis()
        runBlocking { appOpenLogTask() }
        assertTrue(System.currentTimeMillis() - start >= 10_000)
        assertEquals(2, sent())
    }
}

/** Creates the lazy app with fresh statics and a device id, and waits until its startup tasks have settled. */
object LazyStart {
    /**
     * Clears ads and billingClient before the wait below, because values left from an earlier test
     * would otherwise end the wait before this app's tasks ran. The before hook runs after
     * TestApi.reset, so answers it queues survive until the application is fetched.
     */
    fun app(before: () -> Unit = {}): Application {
        TestApi.reset()
        AdDownloader.ads = null
        TurboApp.vipActive = false
        BillingManager.billingClient = null
        closeEarlierScreens()
        AppLifecycleObserver.run { stopJob?.cancel(); pendingLaunch = false; launchStarted = false }
        listOf(LaunchActivity.launchAdDownloader, MainActivity.mainAdDownloader, MainActivity.connectAdDownloader)
            .forEach { it.lastLoader = null; it.loadJob = null }
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "7f3c9a2e5b10d486")
        before()
        val app = RuntimeEnvironment.getApplication()
        idleUntil { AdDownloader.ads != null && BillingManager.billingClient != null && MMKV.defaultMMKV()!!.decodeString("last_open") != null }
        return app
    }

}
