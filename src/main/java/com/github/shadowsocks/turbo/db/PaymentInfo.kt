/*
 * Record pairing a token with ext, with no custom JSON key mapping.
 */
package com.github.shadowsocks.turbo.db

data class PaymentInfo(
        var token: String,
        var ext: String
)
