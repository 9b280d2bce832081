/*
 * Marks the app as starting and copies the stored select_server value into connect_server. It then
 * asks NetUtils for connection info with SaveVpnInfoAction as the handler.
 */
package app.ui

import com.zentetro.fast.proxy.MainActivity
import com.tencent.mmkv.MMKV
import app.net.NetUtils

class ConnectServerJob(private val activity: MainActivity) {

    suspend fun run() {
        MainActivity.isStarting = true

        val mmkv = MMKV.defaultMMKV()
        mmkv?.encode("connect_server", mmkv.decodeString("select_server"))

        NetUtils.connectInfo(SaveVpnInfoAction.INSTANCE)
    }
}
