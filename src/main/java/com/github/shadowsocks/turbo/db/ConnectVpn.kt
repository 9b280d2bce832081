/*
 * Gson model that maps JSON keys such as front, cap and tre onto host, port and pwd, so the Kotlin
 * names differ from the wire names.
 */
package com.github.shadowsocks.turbo.db

data class ConnectVpn(
        @com.google.gson.annotations.SerializedName("spi")
        var mode: String,
        @com.google.gson.annotations.SerializedName("front")
        var host: String,
        @com.google.gson.annotations.SerializedName("cap")
        var port: Int,
        @com.google.gson.annotations.SerializedName("ar")
        var user: String,
        @com.google.gson.annotations.SerializedName("tre")
        var pwd: String,
        @com.google.gson.annotations.SerializedName("poll")
        var method: String,
        @com.google.gson.annotations.SerializedName("weed")
        var ci: String,
        @com.google.gson.annotations.SerializedName("killsn")
        var co: String,
        var ping: Float
)
