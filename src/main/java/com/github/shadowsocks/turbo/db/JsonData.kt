/*
 * Envelope around Info; by default it holds Info(null, -1): no payload and c of -1.
 */
package com.github.shadowsocks.turbo.db

data class JsonData<T>(
        var info: Info<T> = Info(null, -1)
)
