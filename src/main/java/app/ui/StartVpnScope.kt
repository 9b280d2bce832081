/*
 * Launches the server connection, a two-second delay and the connect-ad wait as children of the
 * given scope. The scope therefore completes only when all three finish, so connecting takes at
 * least two seconds.
 */
package app.ui

import com.zentetro.fast.proxy.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StartVpnScope(private val activity: MainActivity) {

    fun run(scope: CoroutineScope): Job {
        scope.launch(Dispatchers.IO) {
            ConnectServerJob(activity).run()
        }

        scope.launch(Dispatchers.IO) {
            ConnectDelayJob().run()
        }

        return scope.launch {
            AwaitConnectJob().run()
        }
    }
}
