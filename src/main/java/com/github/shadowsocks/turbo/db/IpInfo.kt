/*
 * Plain Gson model that uses its own field names as the JSON keys.
 */
package com.github.shadowsocks.turbo.db

data class IpInfo(
        var country: List<String>,
        var ct: String,
        var location: String
)
