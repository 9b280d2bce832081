/*
 * Implements Server, like Co, holding only a type string under key type.
 */
package com.github.shadowsocks.turbo.db

data class ServerType(
        val type: String
) : Server
