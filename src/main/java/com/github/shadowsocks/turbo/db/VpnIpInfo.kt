package com.github.shadowsocks.turbo.db

/**
 * The servers offered for a connection.
 */
data class VpnIpInfo(
        var be: List<ConnectVpn>?
)
