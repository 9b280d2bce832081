/*
 * Gson model implementing Server: JSON keys jmeno and kod fill na and co, while the other fields
 * match by name.
 */
package com.github.shadowsocks.turbo.db

data class Co(
        @com.google.gson.annotations.SerializedName("jmeno")
        var na: String,
        @com.google.gson.annotations.SerializedName("kod")
        var co: String,
        var vip: Boolean,
        var cis: List<Ci>,
        var sl: Boolean
) : Server
