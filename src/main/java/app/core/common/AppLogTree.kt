/*
 * Forwards each Timber record to the Android log at its own priority, tagging untagged ones
 * TurboApp and appending any throwable's stack.
 */
package app.core.common

import android.util.Log
import timber.log.Timber

/**
 * Writes Timber's records to android.util.Log.
 */
class AppLogTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        Log.println(priority, tag ?: "TurboApp", if (t == null) message else message + "\n" + Log.getStackTraceString(t))
    }
}
