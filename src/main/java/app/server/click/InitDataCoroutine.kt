/*
 * Asks NetUtils.serversInfo for the server list, and when the callback receives it, launches
 * ServerListLoader in the given scope on the main dispatcher to fill the activity.
 */
package app.server.click

import app.net.NetUtils
import com.zentetro.fast.proxy.servers.ServerActivity
import com.github.shadowsocks.turbo.db.Server
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InitDataCoroutine(private val scope:CoroutineScope, private val activity:ServerActivity) {
    suspend fun invoke() {

        NetUtils.serversInfo(InitDataCallback(scope,activity))
    }

    class InitDataCallback(private val scope:CoroutineScope, private val activity:ServerActivity):(List<Server>)->Unit{

        override fun invoke(list: List<Server>) {
            // Dispatchers.Main runs the loader on the UI thread, whichever thread NetUtils uses to
            // deliver the list.
            scope.launch(Dispatchers.Main){ ServerListLoader(activity,list,null).invoke(this, null)}
        }

    }
}
