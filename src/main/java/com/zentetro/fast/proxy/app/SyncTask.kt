/*
 * Startup task that runs NetUtils.parseIpInfo in a coroutine.
 */
package com.zentetro.fast.proxy.app

import app.net.NetUtils

suspend fun syncTask(){
    NetUtils.parseIpInfo()
}
