/*
 * Gson holder of two integers and a nullable Types payload, read from short JSON keys.
 */
package com.github.shadowsocks.turbo.db

import com.google.gson.annotations.SerializedName

data class Ads(@SerializedName("wi") val mh: Int, @SerializedName("al") val mc: Int,
               @SerializedName("fits")val content: Types?)
