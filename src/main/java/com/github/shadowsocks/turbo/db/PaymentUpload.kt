/*
 * Gson model where order, product and token serialize under beau, ple and doubt, while kills,
 * subs, bor and zz keep their own names.
 */
package com.github.shadowsocks.turbo.db

data class PaymentUpload(
        var kills: String,
        var subs: String,
        var bor: String,
        @com.google.gson.annotations.SerializedName("beau")
        var order: String,
        @com.google.gson.annotations.SerializedName("ple")
        var product: String,
        @com.google.gson.annotations.SerializedName("doubt")
        var token: String,
        var zz: String
)
