package app.core.common.boot

import app.core.common.AppEnv
import java.io.File

/**
 * Copies the boot configuration into device-protected storage, so that it is readable before
 * the user unlocks.
 */
object BootManager {
    fun init(config: File) {
        if (config.canRead()) {
            config.copyTo(File(AppEnv.storageContext().filesDir, config.name), overwrite = true)
        }
    }
}
