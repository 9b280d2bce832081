/*
 * Gson holder for version info, where knee and bor keep their property names as keys and title and
 * content may be null.
 */
package com.github.shadowsocks.turbo.db

import com.google.gson.annotations.SerializedName

data class AppVersion(@SerializedName("rib") var latest: Boolean, var knee: Int,
                      @SerializedName("nu") var title: String?, @SerializedName("back") var content: String?,
                      var bor: String)
