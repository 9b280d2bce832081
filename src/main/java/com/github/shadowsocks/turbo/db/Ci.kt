/*
 * Gson holder that implements Server, where only ci and na are renamed in JSON and the other
 * fields keep their property names.
 */
package com.github.shadowsocks.turbo.db

import com.google.gson.annotations.SerializedName

data class Ci(@SerializedName("weedi") var ci: Int, @SerializedName("weedn") var na: String,
                 var vip: Boolean, var coNa: String, var co: String, var sl: Boolean, var sh: Boolean): Server
