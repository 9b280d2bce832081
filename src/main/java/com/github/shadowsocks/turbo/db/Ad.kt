/*
 * Gson data holder whose JSON keys differ from its property names, so every field is mapped
 * through SerializedName.
 */
package com.github.shadowsocks.turbo.db

import com.google.gson.annotations.SerializedName

data class Ad(@SerializedName("store") val ty: String, @SerializedName("pot") val wei: Int,
                   @SerializedName("manuf") val id: String, @SerializedName("fac") val ct: Int,
                   @SerializedName("reac")val sou: String)
