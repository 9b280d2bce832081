package app.net;

import com.github.shadowsocks.turbo.db.Ads;
import com.github.shadowsocks.turbo.db.AppVersion;
import com.github.shadowsocks.turbo.db.IpInfo;
import com.github.shadowsocks.turbo.db.JsonData;
import com.github.shadowsocks.turbo.db.PaymentInfo;
import com.github.shadowsocks.turbo.db.ServersInfo;
import com.github.shadowsocks.turbo.db.VpnIpInfo;

import f.q.Continuation;

import g.RequestBody;

import j.j0.f_2;
import j.j0.i_2;
import j.j0.o;
import j.j0.t;

/**
 * Each method is a suspending call whose result type is given by its Continuation parameter.
 */
public interface TurboApi {

    @f_2("/t1/airfi/swa/")
    Object getAppVersion(Continuation<? super JsonData<AppVersion>> continuation);

    @o("/t1/airfi/su/")
    Object getIpInfo(Continuation<? super JsonData<IpInfo>> continuation);

    /**
     * The result is a plain String rather than JsonData. TurboInterceptor still Base64-decodes it
     * before it arrives here.
     */
    @o("/yv/xv/")
    Object postReport(@j.j0.a RequestBody encryptInfo, Continuation<? super String> continuation);

    /**
     * Unlike the other paths, this one has no leading slash, so it resolves against the base URL's
     * path. TurboInterceptor leaves requests whose url.b() is "/t1/zf/sg/" without the extra query
     * parameters.
     */
    @o("t1/zf/sg/")
    Object createPayment(@j.j0.a RequestBody encryptInfo, Continuation<? super JsonData<PaymentInfo>> continuation);

    @f_2("/t1/airfi/sc/")
    Object getAds(@t("tool") String app_type, Continuation<? super JsonData<Ads>> continuation);

    @f_2("/t1/reser/stru/")
    Object getVpnIpByStru(@i_2("co") String country, @t("spi") String ren_url, @i_2("tool") String app_type,
            Continuation<? super JsonData<VpnIpInfo>> continuation);

    @f_2("/t1/reser/mo/")
    Object getVpnIpByMode(@t("weedi") int mode, @i_2("co") String country, @t("spi") String ren_url,
            @i_2("tool") String app_type, Continuation<? super JsonData<VpnIpInfo>> continuation);

    @f_2("/t1/reser/ob/")
    Object getServersInfo(Continuation<? super JsonData<ServersInfo>> continuation);
}
