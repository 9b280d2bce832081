/*
 * Wraps the app's backend API and report endpoint in two Retrofit clients and turns their
 * responses into app state. Most methods make a request, unwrap the JsonData envelope through
 * extractData, then store the result in MMKV under string keys, set fields on TurboApp or
 * AdDownloader, or post AppEvents tagged with MainActivity's class name. Several methods depend on
 * state stored by others: connectInfo reads the vip_token saved by purchaseUpload, and countryCode
 * reads the country_code saved by parseIpInfo. Results go back through callbacks rather than
 * return values.
 */
package app.net

import android.provider.Settings
import android.widget.Toast
import app.ad.AdDownloader
import app.base.BaseApplication
import com.zentetro.fast.proxy.MainActivity
import com.zentetro.fast.proxy.app.TurboApp
import com.zentetro.fast.proxy.db.AppLog
import com.github.shadowsocks.turbo.db.AppEvents
import com.github.shadowsocks.turbo.db.Ci
import com.github.shadowsocks.turbo.db.ConnectVpn
import com.github.shadowsocks.turbo.db.JsonData
import com.github.shadowsocks.turbo.db.PaymentInfo
import com.github.shadowsocks.turbo.db.PaymentUpload
import com.github.shadowsocks.turbo.db.Server
import com.github.shadowsocks.turbo.db.ServerType
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object NetUtils {

    /**
     * The scalars converter is added before Gson, so String responses are read as plain text and
     * other types are parsed by Gson.
     */
    private val commonService = Retrofit.Builder()
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(System.getProperty("turbo.api.url", "https://api.example"))
        .client(
            OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(TurboInterceptor())
                .build()
        )
        .build().create(TurboApi::class.java)

    /**
     * Uses the same TurboApi interface but with LoggingInterceptor; this object calls only
     * postReport through it.
     */
    private val reportService = Retrofit.Builder()
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(System.getProperty("turbo.report.url", "https://report.example"))
        .client(
            OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(LoggingInterceptor())
                .build()
        )
        .build().create(TurboApi::class.java)

    /**
     * A ping that takes longer than 1.5 s or throws is reported as 9999, so a failed server reads
     * as very high latency.
     */
    suspend fun measurePing(vpn: ConnectVpn): Float {
        return try {
            withTimeoutOrNull(1500L) {
                PingCoroutine(vpn).invoke()
            } ?: 9999F
        } catch (e: Exception) {
            e.printStackTrace()
            9999F
        }
    }

    /**
     * A background check (isUser false) is skipped while day_upgrade is true. The callback runs as
     * soon as the request returns, before the result is handled; if the request throws, the
     * callback never runs.
     */
    suspend fun appVersionInfo(isUser: Boolean, callback: () -> Unit) {
        if (!isUser && MMKV.defaultMMKV()?.decodeBool("day_upgrade") == true) {
            callback.invoke()
            return
        }
        val jsonData = commonService.getAppVersion()
        callback.invoke()
        extractData(jsonData)?.let { info ->
            if (info.latest || info.knee == 1) {
                if (isUser) {
                    GlobalScope.launch(Dispatchers.Main) {
                        Toast.makeText(
                            BaseApplication.getApp(),
                            "This version is the latest version",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } else MainActivity::class.java.name.apply {
                MMKV.defaultMMKV()?.encode("upgrade_info", Gson().toJson(info))
                TurboApp.appEvents.postValue(AppEvents(this, "show_upgrade"))
            }
            // knee 3 clears the flag so the next background check queries again. Any other value
            // sets it, skipping background checks while it stays true.
            if (!isUser) {
                if (info.knee == 3) {
                    MMKV.defaultMMKV()?.encode("day_upgrade", false)
                } else {
                    MMKV.defaultMMKV()?.encode("day_upgrade", true)
                }
            }
        }
    }

    /**
     * The VIP token comes from the stored payment info and is an empty string if there is none. A
     * stored city selection asks for that city's servers; otherwise getVpnIpByStru is used.
     */
    suspend fun connectInfo(callback: (ConnectVpn?) -> Unit) {
        try {
            val vipToken = MMKV.defaultMMKV()?.decodeString("vip_token").orEmpty()
            val vipInfo = if (vipToken.isEmpty()) null else Gson().fromJson(vipToken, PaymentInfo::class.java)
            val selectServerStr = MMKV.defaultMMKV()?.decodeString("select_server").orEmpty()
            val jsonData = if (selectServerStr.isEmpty()) {
                commonService.getVpnIpByStru(vipInfo?.token.orEmpty())
            } else {
                val select = Gson().fromJson(selectServerStr, Ci::class.java)
                commonService.getVpnIpByCity(select.ci, vipInfo?.token.orEmpty())
            }
            val vpnIpInfo = extractData(jsonData)
            // coroutineScope waits for every ping launch, so each entry's ping is set before one
            // is picked. If the list is null, the callback gets null and the method returns at the
            // size check.
            coroutineScope {
                vpnIpInfo?.be?.forEach { vpn ->
                    launch {
                        vpn.ping = measurePing(vpn)
                    }
                } ?: callback.invoke(null)
            }
            val realSize = vpnIpInfo?.be?.size ?: return
            // Picks from at most the first three entries using the clock. For example, with 5
            // servers and a time ending in 1234, size is 3 and 1234 % 3 = 1, so entry 1 is chosen.
            val size = min(3, realSize)
            if (size == 0) {
                callback.invoke(null)
                return
            }
            val index = (System.currentTimeMillis() % size).toInt()
            callback.invoke(vpnIpInfo?.be?.get(index))
        } catch (e: Exception) {
            e.printStackTrace()
            callback.invoke(null)
        }
    }

    /**
     * AdDownloader.ads is set even when the result is null, but only non-null ads are cached under
     * ads_info.
     */
    suspend fun getAds() {
        val jsonData = commonService.getAds(deviceUuid())
        val ads = extractData(jsonData)
        AdDownloader.ads = ads
        ads?.apply {
            MMKV.defaultMMKV()?.encode("ads_info", Gson().toJson(this))
        }
    }

    /**
     * Only code 42 returns the payload. Code 35 posts country_limit and code 784 sets
     * ad_black_list; both return null, as do all other codes and any exception.
     */
    fun <T> extractData(jsonData: JsonData<T>): T? {
        var data: T? = null
        try {
            when (jsonData.info.c) {
                35 -> MainActivity::class.java.name.apply {
                    TurboApp.appEvents.postValue(AppEvents(this, "country_limit"))
                }
                42 -> data = jsonData.info.d
                784 -> MMKV.defaultMMKV()?.encode("ad_black_list", true)
            }
        } catch (e: Exception) {
        }
        return data
    }

    suspend fun purchaseUpload(
        order: String,
        product: String,
        token: String
    ) {
        // Carries the country code, package name, a fixed version string, the purchase details and
        // the device UUID.
        val upload = PaymentUpload(
            countryCode(),
            BaseApplication.getApp().packageName,
            "1.0.2",
            order,
            product,
            token,
            deviceUuid(),
        )
        val body = Gson().toJson(upload).toRequestBody("application/json".toMediaType())
        val jsonData = commonService.createPayment(body)
        extractData(jsonData)?.let {
            // ext is read as a yyyy-MM-dd date at local midnight, and a malformed value throws
            // here. The payment info is saved whatever the date, and connectInfo later takes its
            // token from it.
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(it.ext)
            val vipDate = date?.time ?: 0L
            if (System.currentTimeMillis() < vipDate) {
                // This method only ever sets vipActive to true, never false.
                TurboApp.vipActive = true
            }
            MMKV.defaultMMKV()?.encode("vip_token", Gson().toJson(it))
        }
    }

    /**
     * A response of "0" counts as success. Any other response leads to one more post of the same
     * body, and that second result is not checked.
     */
    suspend fun uploadAppLog(log: AppLog<*>) {
        val body = log.toRequestBody()
        val jsonData = reportService.postReport(body)
        if (jsonData == "0") {
            return
        }
        // retry once after a pause
        delay(10000L)
        reportService.postReport(body)
    }

    suspend fun parseIpInfo() {
        val jsonData = commonService.getIpInfo()
        extractData(jsonData)?.apply {
            // The second element of country is stored as the country code. Ads are fetched only
            // when the IP info call returned data.
            MMKV.defaultMMKV()?.encode("country_code", country[1])
            getAds()
        }
    }

    /**
     * Flattens the response into one list: a "cws" header, then each country followed by its
     * cities, all marked vip; then the same under an "fws" header, marked non-vip. Each city
     * copies its country's code and name. For example, country A with cities x and y, plus a free
     * country B with city z, gives [cws, A, x, y, fws, B, z]. The callback always runs, with an
     * empty list if there is no data.
     */
    suspend fun serversInfo(callback: (servers: List<Server>) -> Unit) {
        val jsonData = commonService.getServersInfo()
        val list = arrayListOf<Server>()
        extractData(jsonData)?.apply {
            if (!cws.isNullOrEmpty()) list.add(ServerType("cws"))
            cws?.forEach { se ->
                list.add(se.co)
                se.co.vip = true
                se.co.cis = se.cis
                se.cis.forEach { ci ->
                    ci.vip = true
                    ci.co = se.co.co
                    ci.coNa = se.co.na
                    list.add(ci)
                }
            }
            if (!fws.isNullOrEmpty()) list.add(ServerType("fws"))
            fws?.forEach { se ->
                list.add(se.co)
                se.co.vip = false
                se.co.cis = se.cis
                se.cis.forEach { ci ->
                    ci.vip = false
                    ci.co = se.co.co
                    ci.coNa = se.co.na
                    list.add(ci)
                }
            }
        }
        callback.invoke(list)
    }

    /**
     * Falls back to the device locale's country when parseIpInfo has not stored a code.
     */
    fun countryCode(): String =
        MMKV.defaultMMKV()?.decodeString("country_code", "").orEmpty().ifEmpty { Locale.getDefault().country }

    /** Both halves come from the same hash of the device id, so a device always sends the same UUID. */
    fun deviceUuid(): String {
        val androidId = Settings.Secure.getString(BaseApplication.getApp().contentResolver, Settings.Secure.ANDROID_ID)
        // hashCode is a 32-bit Int widened to Long, so each half holds only Int-range values.
        return UUID(androidId.hashCode().toLong(), androidId.hashCode().toLong()).toString()
    }
}
