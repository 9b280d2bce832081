package com.zentetro.fast.proxy

import android.os.Looper.getMainLooper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.net.LoggingInterceptor
import app.net.NetUtils
import app.net.TurboInterceptor
import app.network.HeartLogInterceptor
import app.network.PopjkService
import com.github.shadowsocks.turbo.db.ConnectVpn
import com.github.shadowsocks.turbo.db.Info
import com.github.shadowsocks.turbo.db.JsonData
import com.tencent.mmkv.MMKV
import com.zentetro.fast.proxy.app.TurboApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import java.io.File
import java.net.URI
import java.util.UUID

/** Jobs 14 and 16: the API layer (NetUtils, TurboInterceptor, LoggingInterceptor) and the heartbeat host rewrite. */
@RunWith(RobolectricTestRunner::class)
class NetTest {
    private val app = ApplicationProvider.getApplicationContext<TurboApp>()
    private val kv = MMKV.defaultMMKV()!!
    private val port = URI(System.getProperty("turbo.api.url")).port
    private val vpnFile = File(app.cacheDir, "ConnectVpn.info")

    @Before
    fun reset() {
        closeEarlierScreens()
        TestApi.reset()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2")
        kv.encode("country_code", "JP")
        vpnFile.delete()
    }

    private fun connectInfo(): List<ConnectVpn?> = ArrayList<ConnectVpn?>().also { runBlocking(Dispatchers.IO) { NetUtils.connectInfo { v -> it.add(v) } } }

    private fun call(interceptor: Interceptor, url: String) =
        OkHttpClient.Builder().addInterceptor(interceptor).build().newCall(Request.Builder().url(url).build()).execute()

    /** extractData: 42 gives the data, 35 posts country_limit to the main screen, 784 stores the ad black list, others give null. */
    @Test
    fun extractDataCodes() {
        val before = TurboApp.appEvents.value
        assertEquals("d", NetUtils.extractData(JsonData(Info("d", 42))))
        assertNull(NetUtils.extractData(JsonData(Info("d", 35))))
        shadowOf(getMainLooper()).idle()
        val event = TurboApp.appEvents.value!!
        assertTrue(event !== before)
        assertEquals(MainActivity::class.java.name to "country_limit", event.activity to event.event)
        assertNull(NetUtils.extractData(JsonData(Info("d", 784))))
        assertTrue(kv.decodeBool("ad_black_list"))
        assertNull(NetUtils.extractData(JsonData(Info("d", 1))))
    }

    /** The smart list through TurboInterceptor: kills/subs/bor and the co/tool headers sent, the Base64 answer read, one of the first three chosen; none of the query on the payment path. */
    @Test
    fun smartListAndQueryParameters() {
        val hosts = (0 until 300).map { "127.0.${it / 250}.${it % 250 + 1}" }
        TestApi.answer("/t1/reser/stru/", 42, mapOf("be" to hosts.map { mapOf("spi" to "ss", "front" to it, "cap" to 1, "ping" to 0) }))
        val chosen = connectInfo().single()!!
        assertTrue(chosen.host in hosts.take(3))
        val sent = TestApi.take("/t1/reser/stru/")
        assertEquals(listOf("JP", app.packageName, "1.0.2"), listOf("kills", "subs", "bor").map { sent.requestUrl!!.queryParameter(it) })
        assertEquals("JP", sent.getHeader("co"))
        assertEquals(UUID("a1b2".hashCode().toLong(), "a1b2".hashCode().toLong()).toString(), sent.getHeader("tool"))
        runBlocking { NetUtils.purchaseUpload("order1", "vip_month", "tok") }
        val payment = TestApi.take("/t1/zf/sg/")
        assertNull(payment.requestUrl!!.queryParameter("kills"))
        assertTrue(payment.body.readUtf8().contains("order1"))
    }

    /** connectInfo calls back once with null for an empty list, a refused answer (code 1) and an answer that is not Base64. */
    @Test
    fun connectInfoNullPaths() {
        for (answer in listOf({ TestApi.answer("/t1/reser/stru/", 42, mapOf("be" to emptyList<Any>())) }, {}, { TestApi.answerPlain("/t1/reser/stru/", "{not base64}") })) {
            TestApi.reset()
            answer()
            val results = connectInfo()
            assertEquals(listOf(null), results)
        }
    }

    /** A failed call (refused, or a heartbeat without a saved host) becomes a 200 "Request error!" with the empty JsonData; a report answer passes through. */
    @Test
    fun failuresBecomeEmptyJsonData() {
        for ((interceptor, to) in listOf(TurboInterceptor() to 1, LoggingInterceptor() to 1, HeartLogInterceptor() to port)) {
            val response = call(interceptor, "http://127.0.0.1:$to/t1/airfi/swa/")
            assertEquals(200 to "Request error!", response.code to response.message)
            assertEquals("""{"info":{"c":-1}}""", response.body!!.string())
        }
        TestApi.answerPlain("/yv/xv/", "accepted")
        assertEquals("accepted", call(LoggingInterceptor(), "http://127.0.0.1:$port/yv/xv/").body!!.string())
    }

    /** A heartbeat through PopjkService goes to the host saved in ConnectVpn.info. */
    @Test
    fun heartbeatGoesToSavedHost() {
        vpnFile.writeText("""{"spi":"ss","front":"127.0.0.1","cap":8388,"ping":12.0}""")
        val service = Retrofit.Builder().baseUrl("http://heart.invalid:$port/")
            .client(OkHttpClient.Builder().addInterceptor(HeartLogInterceptor()).build()).build().create(PopjkService::class.java)
        runBlocking { service.requestPopjk(3, "w", "x", "k", "s") }
        val sent = TestApi.take("/popjk/")
        assertEquals("3", sent.requestUrl!!.queryParameter("sf"))
        assertEquals("127.0.0.1:$port", sent.getHeader("Host"))
    }
}
