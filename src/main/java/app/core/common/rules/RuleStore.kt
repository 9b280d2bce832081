package app.core.common.rules

import android.content.Context
import app.core.common.AppEnv
import java.io.File

/**
 * Rules files live in a context's private files, the device-protected one by default.
 */
object RuleStore {
    fun privateFile(name: String, context: Context = AppEnv.storageContext()): File = File(context.filesDir, name)
}
