package app.core.common

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.UserManager
import java.io.File

/**
 * App-wide handles set up by TurboApp: the application, its router and its storage.
 */
object AppEnv {
    lateinit var app: Application
    lateinit var router: Router

    val appLazy = lazy { app }
    val notificationManager = lazy { app.getSystemService(NotificationManager::class.java)!! }

    fun appContext(): Context = app

    /** Device-protected storage, readable before the user unlocks (API 24 and later). */
    fun storageContext(): Context = app.createDeviceProtectedStorageContext()

    fun userManager(): UserManager = app.getSystemService(UserManager::class.java)!!

    /** The boot configuration file in the app's own (credential-protected) files. */
    fun bootConfig(): File = File(app.filesDir, "boot.conf")
}
