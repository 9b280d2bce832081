package com.github.shadowsocks.turbo.db

/**
 * The configured ads of each location.
 */
data class Types(
        val main: Datas?,
        val result: Datas?,
        val launch: Datas?,
        val connect: Datas?
)
