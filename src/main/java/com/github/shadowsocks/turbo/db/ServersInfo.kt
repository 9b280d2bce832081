package com.github.shadowsocks.turbo.db

/**
 * cws holds the VIP groups and fws the free ones; each group is a country with its cities.
 */
data class ServersInfo(
        var cws: List<ServerGroup>?,
        var fws: List<ServerGroup>?
)

data class ServerGroup(
        var co: Co,
        var cis: List<Ci>
)
