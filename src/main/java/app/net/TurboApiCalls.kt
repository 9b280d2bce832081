package app.net

import com.github.shadowsocks.turbo.db.JsonData
import com.github.shadowsocks.turbo.db.VpnIpInfo

// The server calls in the forms NetUtils makes them: the "co" and "tool" headers they leave out are
// the stored country and the device UUID.

suspend fun TurboApi.getVpnIpByStru(token: String): JsonData<VpnIpInfo> =
    getVpnIpByStru(NetUtils.countryCode(), token, NetUtils.deviceUuid())

suspend fun TurboApi.getVpnIpByCity(cityId: Int, token: String): JsonData<VpnIpInfo> =
    getVpnIpByCity(cityId, NetUtils.countryCode(), token, NetUtils.deviceUuid())
