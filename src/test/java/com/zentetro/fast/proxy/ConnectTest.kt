/*
 * Tests connecting from the main screen, the result screen and the country-limit dialog against
 * the fake API. Before each test, reset clears the static state and the ad downloaders and sets
 * the device id to ID. It also clears the process lifecycle so the app sees the foreground, makes
 * the VPN consent required and waits for the ad config. Screens opened through open are kept in
 * screens and destroyed after the test. connect clicks the connect control and answers the consent
 * request with the given result code.
 */
package com.zentetro.fast.proxy

import android.app.Activity
import android.content.Intent
import android.os.Looper.getMainLooper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.ad.AdDownloader
import app.ui.AreaDialogFragment
import com.github.shadowsocks.turbo.db.AdEventInfo
import com.github.shadowsocks.turbo.db.ConnectVpn
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.zentetro.fast.proxy.app.AppLifecycleObserver
import com.zentetro.fast.proxy.app.TurboApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import java.io.File
import java.time.Duration
import java.util.UUID

/**
 * Device ANDROID_ID; the "tool" header is derived from its hashCode.
 */
private const val ID = "7f3c9a2e5b10d486"

/**
 * Jobs 4, 5 and 11: connecting from the main screen, the result screen, the country-limit dialog.
 * ProcessLifecycleOwner is one per sandbox, so its counters left by earlier tests are cleared for the foreground to be seen.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectTest {
    private val app = ApplicationProvider.getApplicationContext<TurboApp>()
    private val kv = MMKV.defaultMMKV()!!
    /**
     * Controllers opened by this test, all destroyed in close.
     */
    private val screens = ArrayList<ActivityController<*>>()

    @Before
    fun reset() {
        TestApi.reset()
        TurboApp.vipActive = false
        MainActivity.vpnMissing = false
        closeEarlierScreens()
        AppLifecycleObserver.pendingLaunch = false
        // Each downloader's last loader and load job are cleared, so ads load afresh in this test.
        for (d in listOf(MainActivity.connectAdDownloader, MainActivity.mainAdDownloader, ConnectActivity.resultAdDownloader)) {
            d.lastLoader = null
            d.loadJob = null
        }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, ID)
        processLifecycle()
        // A stop job left by an earlier test is cancelled so that it cannot act during this one.
        AppLifecycleObserver.stopJob?.cancel()
        // A non-null prepare result means consent is needed, so the click asks for it through an
        // activity started for a result; null means consent is already held.
        ShadowVpnService.setPrepareResult(Intent("android.net.VpnService"))
        poll { AdDownloader.ads != null }
    }

    @After
    fun close() = screens.forEach { it.destroy() }

    private fun <T : Activity> open(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().also { screens.add(it) }.get()

    private fun poll(done: () -> Boolean) = idleUntil(8000, done)

    /**
     * Reads started activities until one is ConnectActivity or none remain; every intent it reads
     * is consumed, so a later call sees only newer starts.
     */
    private fun resultOpened() = generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == ConnectActivity::class.java.name }

    private fun connect(result: Int): MainActivity {
        val main = open(MainActivity::class.java)
        main.binding.connectProgress.performClick()
        // The consent intent the click started for a result.
        val ask = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(ask.intent, result, null)
        return main
    }

    /**
     * One server entry in the API's short keys: host on port 443, city Tokyo, country JP and a
     * ping of 9999 as sent.
     */
    private fun vpn(host: String) = mapOf("spi" to "ss", "front" to host, "cap" to 443, "ar" to "u", "tre" to "p",
        "poll" to "aes-256-gcm", "weed" to "Tokyo", "killsn" to "JP", "ping" to 9999)

    /** Granted permission, the selected city's servers fetched and pinged, one saved, connect ad, result screen. */
    @Test
    fun connectSavesServerAndOpensResult() {
        // The selected city; its weedi value of 7 must come back as the query parameter of the
        // server request.
        val city = """{"weedi":7,"weedn":"Tokyo","vip":false,"coNa":"Japan","co":"JP","sl":false,"sh":false}"""
        kv.encode("select_server", city)
        kv.encode("country_code", "JP")
        TestApi.answer("/t1/reser/mo/", 42, mapOf("be" to (2..5).map { vpn("127.0.0.$it") }))
        val main = connect(Activity.RESULT_OK)
        // Right after the grant the spinner is visible while the servers are fetched.
        assertEquals(View.VISIBLE, main.binding.spinner.visibility)
        val sent = TestApi.take("/t1/reser/mo/")
        assertEquals("7", sent.requestUrl!!.queryParameter("weedi"))
        assertEquals("JP", sent.getHeader("co"))
        // The tool header is a UUID whose high and low halves are both ID.hashCode() widened to a
        // Long.
        assertEquals(UUID(ID.hashCode().toLong(), ID.hashCode().toLong()).toString(), sent.getHeader("tool"))
        poll { resultOpened() }
        val saved = Gson().fromJson(File(app.cacheDir, "ConnectVpn.info").readText(), ConnectVpn::class.java)
        // The saved server is never the fourth host, 127.0.0.5.
        assertTrue(saved.host in listOf("127.0.0.2", "127.0.0.3", "127.0.0.4"))
        assertTrue(saved.ping < 1500f)
        assertEquals(city, kv.decodeString("connect_server"))
        // Showing the connect ad is counted once in cShow.
        assertEquals(1, kv.decodeParcelable("ad_event_info", AdEventInfo::class.java)!!.cShow)
        assertFalse(main.connecting)
        assertEquals(View.INVISIBLE, main.binding.spinner.visibility)
    }

    /** A refused permission only clears `connecting`; no server ends in connectFailed. */
    @Test
    fun refusedPermissionAndNoServer() {
        val refused = connect(Activity.RESULT_CANCELED)
        assertFalse(refused.connecting)
        // A refused consent launches no start job.
        assertNull(refused.startJob)
        // With a null prepare result the permission counts as already held, so the next click
        // connects without asking.
        ShadowVpnService.setPrepareResult(null)
        refused.binding.connectProgress.performClick()
        assertTrue(refused.connecting)
        poll { !refused.connecting }
        // The smart-list path is requested; no answer is queued for it, so no server comes back.
        TestApi.take("/t1/reser/stru/")
        assertEquals(app.getString(R.string.connect_failed), ShadowToast.getTextOfLatestToast())
        assertEquals(View.INVISIBLE, refused.binding.spinner.visibility)
        assertFalse(resultOpened())
    }

    /** The elapsed time as HH:mm:ss each second, and the result native ad in adContainer. */
    @Test
    fun resultScreenTimerAndAd() {
        val screen = open(ConnectActivity::class.java)
        // The native ad is added asynchronously, once it has loaded.
        poll { screen.binding.adContainer.childCount == 1 }
        val ad = screen.binding.adContainer.getChildAt(0) as NativeAdView
        assertEquals("Ad result-native-1", (ad.headlineView as TextView).text)
        assertEquals("Open result-native-1", (ad.callToActionView as TextView).text)
        // Each real second plus one simulated second advances the timer one step, giving 00:00:01
        // and then 00:00:02.
        for (second in 1..2) {
            Thread.sleep(1000)
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals("00:00:0$second", screen.binding.timeText.text.toString())
        }
        // 3723 s is 1 h 2 min 3 s.
        assertEquals("01:02:03", screen.formatTime(3723))
    }

    /** Code 35 on the automatic upgrade check shows the area dialog; its OK closes the app's screens. */
    @Test
    fun countryLimitShowsAreaDialog() {
        // Code 35 on the upgrade-check path is the country-limit answer.
        TestApi.answer("/t1/airfi/swa/", 35, null)
        val main = open(MainActivity::class.java)
        var dialog: AreaDialogFragment? = null
        // The dialog appears asynchronously; the lambda assigns dialog, so the variable holds the
        // fragment once the wait ends.
        poll { dialog = main.supportFragmentManager.findFragmentByTag("area") as AreaDialogFragment?; dialog?.dialog?.isShowing == true }
        // Not cancelable, so back or an outside tap cannot dismiss it.
        assertFalse(dialog!!.isCancelable)
        dialog!!.dialog!!.findViewById<View>(R.id.ok)!!.performClick()
        assertTrue(main.isFinishing)
    }
}
