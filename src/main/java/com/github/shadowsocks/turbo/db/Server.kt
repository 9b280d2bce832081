package com.github.shadowsocks.turbo.db

/**
 * A row of the server list: a group type, a country or a city.
 */
interface Server
