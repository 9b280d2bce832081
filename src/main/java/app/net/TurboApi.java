/*
 * A Retrofit service interface whose methods use the suspend style: each takes a Continuation as
 * its last parameter and returns Object, so Kotlin coroutines can call them. Most results arrive
 * wrapped in JsonData, while postReport yields a plain String; report and payment bodies are
 * passed in ready-made.
 */
package app.net;

import com.github.shadowsocks.turbo.db.Ads;
import com.github.shadowsocks.turbo.db.AppVersion;
import com.github.shadowsocks.turbo.db.IpInfo;
import com.github.shadowsocks.turbo.db.JsonData;
import com.github.shadowsocks.turbo.db.PaymentInfo;
import com.github.shadowsocks.turbo.db.ServersInfo;
import com.github.shadowsocks.turbo.db.VpnIpInfo;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TurboApi {

    @GET("/t1/airfi/swa/")
    Object getAppVersion(Continuation<? super JsonData<AppVersion>> continuation);

    @POST("/t1/airfi/su/")
    Object getIpInfo(Continuation<? super JsonData<IpInfo>> continuation);

    @POST("/yv/xv/")
    Object postReport(@Body RequestBody encryptInfo, Continuation<? super String> continuation);

    /**
     * Unlike the other paths, this one has no leading slash, so it resolves against the base URL's
     * path. TurboInterceptor leaves requests whose encodedPath() is "/t1/zf/sg/" without the extra query
     * parameters.
     */
    @POST("t1/zf/sg/")
    Object createPayment(@Body RequestBody encryptInfo, Continuation<? super JsonData<PaymentInfo>> continuation);

    /**
     * deviceId is sent here as the query parameter tool, unlike the tool header used by
     * getVpnIpByStru and getVpnIpByCity.
     */
    @GET("/t1/airfi/sc/")
    Object getAds(@Query("tool") String deviceId, Continuation<? super JsonData<Ads>> continuation);

    /**
     * country and deviceId travel as the headers co and tool, while token goes as the query
     * parameter spi.
     */
    @GET("/t1/reser/stru/")
    Object getVpnIpByStru(@Header("co") String country, @Query("spi") String token, @Header("tool") String deviceId,
            Continuation<? super JsonData<VpnIpInfo>> continuation);

    /**
     * Same as getVpnIpByStru, plus cityId sent as the query parameter weedi.
     */
    @GET("/t1/reser/mo/")
    Object getVpnIpByCity(@Query("weedi") int cityId, @Header("co") String country, @Query("spi") String token,
            @Header("tool") String deviceId, Continuation<? super JsonData<VpnIpInfo>> continuation);

    @GET("/t1/reser/ob/")
    Object getServersInfo(Continuation<? super JsonData<ServersInfo>> continuation);
}
