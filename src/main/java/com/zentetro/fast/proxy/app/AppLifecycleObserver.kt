/*
 * Tracks every created activity in a shared list and the foreground state from the lifecycle
 * owner's start and stop callbacks. When the owner stops, a main-thread coroutine waits 5 seconds,
 * then sets pendingLaunch and finishes any AdActivity or LaunchActivity. If an activity starts
 * within those 5 seconds, the job is cancelled and nothing changes. Once pendingLaunch is set, the
 * next started activity that is not a LaunchActivity opens LaunchActivity, ad activities are
 * finished, and the flag clears. As an uncaught exception handler, it prints the trace and passes
 * it to the previous handler.
 */
package com.zentetro.fast.proxy.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zentetro.fast.proxy.LaunchActivity
import com.google.android.gms.ads.AdActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object AppLifecycleObserver : Thread.UncaughtExceptionHandler, DefaultLifecycleObserver,
    Application.ActivityLifecycleCallbacks {
    @JvmStatic
    fun findActivity(name: String): Activity? {
        // Searches linearly by exact runtime class name and returns the first match in creation
        // order, or null when none matches or the list is empty.
        for (activity in activities) {
            if (activity.javaClass.name == name) {
                return activity
            }
        }
        return null
    }

    // The handler in place before this one is installed (the platform's ends the process).
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(t: Thread, e: Throwable) {
        e.printStackTrace()
        defaultHandler?.uncaughtException(t, e)
    }

    /**
     * Filled and emptied only by the create and destroy callbacks, so it holds activities that
     * exist now.
     */
    val activities = ArrayList<Activity>()
    /**
     * Set by the delayed stop job and cleared on the next activity start, so it lasts for at most
     * one start.
     */
    var pendingLaunch = false
    /**
     * Set here but never cleared.
     */
    var launchStarted = false
    @JvmField
    var inForeground = false
    var stopJob: Job? = null

    override fun onDestroy(owner: LifecycleOwner) {
        inForeground = false
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        inForeground = true
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override
    fun onStop(owner: LifecycleOwner) {
        inForeground = false
        // After 5 s in the background, flag a relaunch and close ad and launch screens
        stopJob = GlobalScope.launch(Dispatchers.Main) {
            delay(5_000L)
            pendingLaunch = true
            // Runs on the main thread, where the list is changed, so iteration sees it whole.
            try {
                activities.forEach {
                    if (it is AdActivity) {
                        it.finish()
                    }
                    if (it is LaunchActivity) {
                        it.finish()
                    }
                }
            } catch (e: Exception) {

            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)

    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStarted(activity: Activity) {
        // Cancelling here means a return within 5 s leaves pendingLaunch false, so no relaunch
        // happens.
        stopJob?.cancel()
        // LaunchActivity itself starting does not open a second copy.
        if (pendingLaunch && activity !is LaunchActivity) {
            launchStarted = true
            activity.startActivity(Intent(activity, LaunchActivity::class.java))
        }
        if (pendingLaunch) {
            activities.forEach {
                if (it is AdActivity) {
                    it.finish()
                }
            }
        }
        // Cleared on every start, so later starts do not open LaunchActivity again.
        pendingLaunch = false
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
