/*
 * Generic holder: d carries typed data and defaults to null, and c is an integer.
 */
package com.github.shadowsocks.turbo.db

data class Info<T>(
        var d: T? = null,
        var c: Int
)
