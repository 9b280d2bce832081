/*
 * Application class whose onCreate runs process-wide setup before any component starts. It saves
 * the instance, starts MMKV before the tasks that read it, registers the app and router in AppEnv,
 * and moves storage on API 24 and up. It then sets up logging, boot handling, bundled ACL files
 * and notification channels, and hooks AppLifecycleObserver into crash, process and activity
 * events. In the main process only, six startup tasks are launched in parallel on the IO
 * dispatcher. The companion holds state shared across the app, such as the vipActive flag that
 * billingConnectTask sets.
 */
package com.zentetro.fast.proxy.app

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import app.core.common.AppEnv
import app.core.common.AppLogTree
import app.core.common.Router
import app.base.BaseApplication
import app.core.common.boot.BootManager
import app.core.common.rules.RuleStore
import com.zentetro.fast.proxy.MainActivity
import com.zentetro.fast.proxy.R
import com.github.shadowsocks.turbo.db.AppEvents
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException
import timber.log.Timber

class TurboApp : BaseApplication() {

    companion object {
        @JvmField
        val appEvents = MutableLiveData<AppEvents>()
        @JvmField
        var vipActive = false
        @JvmField
        var instance: TurboApp? = null
    }

    override fun onCreate() {
        super.onCreate()
        instance = this

        // Must run before adConfigLoadTask, billingConnectTask and dailyResetTask, which use
        // MMKV's default instance.
        MMKV.initialize(this)

        AppEnv.app = this

        AppEnv.router = Router(MainActivity::class)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            AppEnv.storageContext().moveDatabaseFrom(this, "config.db")

            // The rules file found through this context is copied to RuleStore's default location
            // and then deleted, so the move happens only once.
            val legacyFile = RuleStore.privateFile("custom-rules-user", this)
            if (legacyFile.canRead()) {
                RuleStore.privateFile("custom-rules-user").writeText(legacyFile.readText())
                legacyFile.delete()
            }
        }

        System.setProperty("kotlinx.coroutines.debug", "on")
        Timber.plant(AppLogTree())

        // BootManager is set up only after the user has unlocked the device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && AppEnv.userManager().isUserUnlocked) {
            BootManager.init(AppEnv.bootConfig())
        }
        // Copy the bundled ACL files into no-backup storage
        val am = assets
        try {
            // Each start overwrites the copy of every assets/acl file in noBackupFilesDir. An
            // IOException is only logged, and files copied before it stay in place.
            for (asset in am.list("acl")!!) {
                am.open("acl/$asset").use { input ->
                    File(AppEnv.appLazy.value.noBackupFilesDir, asset).outputStream().use { input.copyTo(it) }
                }
            }
        } catch (e: IOException) {
            Timber.w(e)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppEnv.notificationManager.value.apply {
                // service-vpn gets IMPORTANCE_MIN on API 28 and above and LOW below that.
                createNotificationChannels(listOf(
                        NotificationChannel("service-vpn",
                            AppEnv.appContext().getText(R.string.service_vpn), if (Build.VERSION.SDK_INT >= 28)
                                NotificationManager.IMPORTANCE_MIN else NotificationManager.IMPORTANCE_LOW),
                        NotificationChannel("service-proxy",
                            AppEnv.appContext().getText(R.string.service_proxy), NotificationManager.IMPORTANCE_LOW),
                        NotificationChannel("service-transproxy",
                            AppEnv.appContext().getText(R.string.service_transproxy), NotificationManager.IMPORTANCE_LOW)))
                deleteNotificationChannel("service-nat")
            }
        }
        // One object serves as the default uncaught-exception handler, the process lifecycle
        // observer and the activity callbacks.
        AppLifecycleObserver.also {
            Thread.setDefaultUncaughtExceptionHandler(it)

            ProcessLifecycleOwner.get().lifecycle.addObserver(it)

            registerActivityLifecycleCallbacks(it)
        }

        // Startup tasks run only in the main process
        val myPid = android.os.Process.myPid()
        val activityManager = BaseApplication.getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var processName = ""
        // If no running process matches this pid, processName stays empty and the tasks below are
        // skipped.
        activityManager.runningAppProcesses?.firstOrNull { it.pid == myPid }?.let {
            processName = it.processName
        }
        if (processName == packageName) {
            // Each child launch runs concurrently in no fixed order. An exception in one child
            // cancels the others.
            GlobalScope.launch(Dispatchers.IO) {
                launch {
                    adsInitTask(this@TurboApp)
                }
                launch {
                    billingConnectTask()
                }
                launch {
                    adConfigLoadTask()
                }
                launch {
                    appOpenLogTask()
                }
                launch {
                    syncTask()
                }
                launch {
                    dailyResetTask()
                }
            }
        }
    }
}
