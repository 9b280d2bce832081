/*
 * Wraps the JSON array under key li; datas is nullable, so it can be null.
 */
package com.github.shadowsocks.turbo.db

data class Datas(
        @com.google.gson.annotations.SerializedName("li")
        val datas: List<Ad>?
)
