/*
 * Tests the subscription screen, BillingManager and the effects of VIP, using a BillingClientImpl
 * whose held purchases sit in a static list. setUp clears all static state: the VIP flag, the
 * client, the SKU cache, the held purchases and the fake API. It also sets a device id.
 * connected() then creates the application and waits until the client is ready and both SKU
 * details are cached. Tests that open the screen or depend on a held purchase need that state
 * first.
 */
package com.zentetro.fast.proxy

import android.provider.Settings
import android.widget.Button
import android.widget.LinearLayout
import app.ad.AdDownloader
import app.ad.AdEventListener
import app.ad.FullScreenAd
import app.billing.BillingManager
import app.net.NetUtils
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.Purchase
import com.github.shadowsocks.turbo.db.Ad
import com.tencent.mmkv.MMKV
import com.zentetro.fast.proxy.app.TurboApp
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLog
import java.time.LocalDate

/** Jobs 8 and 9: the subscription screen, billing and VIP. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class BillingTest {
    @Before
    fun setUp() {
        closeEarlierScreens()
        TestApi.reset()
        TurboApp.vipActive = false
        BillingManager.billingClient = null
        BillingManager.skuDetailsCache.clear()
        // heldPurchases is static and outlives a test, so it is cleared both here and in tearDown.
        BillingClientImpl.heldPurchases.clear()
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "b1")
    }

    @After
    fun tearDown() = BillingClientImpl.heldPurchases.clear()

    /**
     * Uses the shared idleUntil with a 5-second limit.
     */
    private fun idleUntil(done: () -> Boolean) = idleUntil(5000, done)

    private fun connected() {
        // Fetching the lazy application creates it, which starts the billing connection.
        RuntimeEnvironment.getApplication()
        // A cache size of 2 matches the two entries of SUBS_SKUS that subscribe expects to be
        // listed.
        idleUntil { BillingManager.billingClient?.isReady == true && BillingManager.skuDetailsCache.size == 2 }
    }

    /** Both SKUs are listed with prices; subscribing meets the store's code 3, clears launching and stays. */
    @Test
    fun subscribe() {
        connected()
        val screen = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get()
        val list = screen.findViewById<LinearLayout>(R.id.skuList)!!
        // One button per SKU, in SUBS_SKUS order, each labelled "Subscribe Subscription <sku>
        // $4.99"; the backslash stops Kotlin from reading $4 as a template.
        assertEquals(BillingManager.SUBS_SKUS.map { "Subscribe Subscription $it \$4.99" },
            (0 until list.childCount).map { (list.getChildAt(it) as Button).text.toString() })
        // Clicking the second SKU starts a purchase flow, which the client refuses with response
        // code 3, and it logs that code.
        list.getChildAt(1).performClick()
        assertTrue(ShadowLog.getLogsForTag("BillingClient").any { it.msg == "Unable to buy item, Error response code: 3" })
        // After the refusal launching is cleared, so another click can start a flow, and the
        // screen stays open.
        assertFalse(screen.launching)
        assertFalse(screen.isFinishing)
    }

    /** At start a held purchase is acknowledged (VIP on) and uploaded with its fields; VIP skips every ad. */
    @Test
    fun heldPurchaseTurnsVipOn() {
        // Arguments are order id, product, token, state and acknowledged; false here, so the app
        // has to acknowledge it.
        val purchase = Purchase("GPA.1", "monthly_sub", "tok1", Purchase.PurchaseState.PURCHASED, false)
        BillingClientImpl.heldPurchases.add(purchase)
        connected()
        // VIP is turned on asynchronously, after the acknowledgement.
        idleUntil { TurboApp.vipActive }
        assertTrue(purchase.isAcknowledged)
        val request = TestApi.take("/t1/zf/sg/")
        // The upload carries its fields only in the JSON body, with no query string.
        assertNull(request.requestUrl!!.query)
        val body = JSONObject(request.body.readUtf8())
        // Values expected under the short keys in order: country code, package name, version
        // 1.0.2, order id, product, token and device uuid.
        assertEquals(listOf(NetUtils.countryCode(), RuntimeEnvironment.getApplication().packageName, "1.0.2", "GPA.1", "monthly_sub", "tok1", NetUtils.deviceUuid()),
            listOf("kills", "subs", "bor", "beau", "ple", "doubt", "zz").map { body.getString(it) })
        // Under VIP, loadAd gives null, and a full-screen show reports a failure for its location
        // instead of showing.
        assertNull(AdDownloader("main").loadAd())
        var failed: String? = null
        FullScreenAd(Ad("open", 1, "a", 0, ""), "main").show(object : AdEventListener {
            override fun onShown(location: String) {}
            override fun onShowFailed(location: String) { failed = location }
            override fun onClosed(location: String) {}
            override fun onClicked(location: String) {}
        }) {}
        assertEquals("main", failed)
    }

    /** The payment answer stores vip_token; only an ext ahead turns VIP on; a held acknowledged purchase is not acknowledged again. */
    @Test
    fun paymentAnswer() {
        RuntimeEnvironment.getApplication()
        // The last argument is true, so this purchase is already acknowledged.
        val purchase = Purchase("o", "monthly_sub", "t", Purchase.PurchaseState.PURCHASED, true)
        BillingClientImpl.heldPurchases.add(purchase)
        // Two rounds: an ext one day past leaves VIP off, an ext two days ahead turns it on; the
        // token is stored in both rounds.
        for ((days, vip) in listOf(-1L to false, 2L to true)) {
            val ext = LocalDate.now().plusDays(days).toString()
            // Each round queues its own answer, with token v-1 and then v2.
            TestApi.answer("/t1/zf/sg/", 42, mapOf("token" to "v$days", "ext" to ext))
            runBlocking { BillingManager.registerPurchases(mutableListOf(purchase)) }
            assertEquals(vip, TurboApp.vipActive)
            assertEquals("v$days", JSONObject(MMKV.defaultMMKV()!!.decodeString("vip_token")!!).getString("token"))
        }
    }
}
