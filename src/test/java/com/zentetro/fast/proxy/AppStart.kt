/*
 * Runs the app in Robolectric the way a person would use it and prints what each screen shows. It
 * creates the application, opens the launcher activity, then loops in 50 ms steps of real and
 * simulated time. Each pass answers every pending request for a result with RESULT_OK, opens the
 * activities this package has started, tears down finished ones and prints the top screen. The
 * screens list is a back stack that open, closeFinished and print all share: its last element is
 * the screen on top. The printed and toasts fields remember the last output, so print writes only
 * changes.
 */
package com.zentetro.fast.proxy

import android.app.Activity
import android.os.Looper.getMainLooper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The start command's runner, not a test (`mvn test` picks up no class of this name). It does the
 * host's part: TurboApp comes from the manifest; it sets a device ANDROID_ID, sets up the
 * process-lifecycle provider, starts the launcher activity and each activity the app then asks for,
 * answers the VPN consent as a user who accepts, idles the main looper for -Dstart.seconds (15) and
 * prints each screen's visible texts whenever they change.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AppStart {
    /**
     * Back stack of activity controllers, oldest first; the last entry is the screen on top.
     */
    private val screens = ArrayList<ActivityController<out Activity>>()
    /**
     * Text of the screen printed last, so an unchanged screen is not printed again on every pass.
     */
    private var printed = ""
    /**
     * Number of toasts already reported, compared with ShadowToast's running total.
     */
    private var toasts = 0

    @Test
    fun start() {
        // the device's id is there before the app starts
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "7f3c9a2e5b10d486")
        // With LazyApplication ON the application is created on this first fetch, so the
        // ANDROID_ID written above is already in place when TurboApp starts.
        val app = RuntimeEnvironment.getApplication()
        // Runs the process-lifecycle initializer so ProcessLifecycleOwner follows the activities
        // opened below.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // Run length in seconds comes from the start.seconds property and is 15 when it is unset;
        // for example -Dstart.seconds=30 puts end 30 000 ms ahead, and a value that is not a
        // number throws NumberFormatException.
        val end = System.currentTimeMillis() + 1000L * (System.getProperty("start.seconds") ?: "15").toLong()
        while (System.currentTimeMillis() < end) {
            // A real sleep paired with an equal simulated idle keeps the looper's clock roughly in
            // step with the wall clock, so work on real threads or network calls can also
            // progress.
            Thread.sleep(50)
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50))
            for (controller in screens.toList()) {
                val forResult = shadowOf(controller.get()).nextStartedActivityForResult ?: continue
                // A negative request code marks a start that expects no result, so it is not
                // answered here.
                if (forResult.requestCode < 0) continue
                println("host: ${forResult.intent} answered OK")
                // Every result request gets RESULT_OK with no data, which plays a user accepting
                // prompts such as the VPN consent.
                shadowOf(controller.get()).receiveResult(forResult.intent, Activity.RESULT_OK, null)
            }
            // generateSequence stops at the first null, so this drains every activity started
            // since the last pass; activities of other packages are only logged.
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { intent ->
                if (intent.component?.packageName == app.packageName) open(intent) else println("host: no app for $intent")
            }
            closeFinished()
            print()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: android.content.Intent) {
        // The order mirrors a real switch: the old top is paused, the new screen is set up through
        // resume, and only then is the old top stopped.
        screens.lastOrNull()?.pause()
        // The intent must name an explicit component, because the class is loaded by its name; the
        // cast is unchecked, hence the suppression.
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        screens.add(Robolectric.buildActivity(cls, intent).setup())
        // With a single screen, size - 2 is -1, getOrNull returns null, and nothing is stopped.
        screens.getOrNull(screens.size - 2)?.stop()
        print()
    }

    private fun closeFinished() {
        // The top is remembered so the code can tell afterwards whether finishing removed it.
        val top = screens.lastOrNull()
        // filter builds a copy, so removing entries from screens inside the loop does not disturb
        // the iteration.
        for (controller in screens.filter { it.get().isFinishing }) {
            // Only the lifecycle steps the activity has reached are undone: a RESUMED activity is
            // paused and stopped, a STARTED one is only stopped, and then it is destroyed.
            val state = (controller.get() as AppCompatActivity).lifecycle.currentState
            if (state.isAtLeast(Lifecycle.State.RESUMED)) controller.pause()
            if (state.isAtLeast(Lifecycle.State.STARTED)) controller.stop()
            controller.destroy()
            screens.remove(controller)
        }
        // When the old top went away, the new last screen comes back through restart and resume,
        // as when returning to it; when nothing is left or the top stayed, nothing happens.
        if (top != null && top !== screens.lastOrNull()) screens.lastOrNull()?.restart()?.resume()
    }

    private fun print() {
        val top = screens.lastOrNull()?.get() ?: return
        val texts = ArrayList<String>()
        // Texts come from the activity's window and from each showing dialog fragment's own
        // window, since a dialog's views sit outside the activity's view tree.
        collect(top.window.decorView, texts)
        (top as? AppCompatActivity)?.supportFragmentManager?.fragments?.forEach { fragment ->
            (fragment as? DialogFragment)?.dialog?.takeIf { it.isShowing }?.window?.decorView?.let { collect(it, texts) }
        }
        // For example "== MainActivity" followed by each text on its own line, indented by two
        // spaces.
        val screen = "== ${top.javaClass.simpleName}\n" + texts.joinToString("\n") { "  $it" }
        if (screen != printed) println(screen)
        printed = screen
        // Only the newest toast's text is printed, so several toasts within one pass appear as a
        // single line.
        val shown = ShadowToast.shownToastCount()
        if (shown > toasts) println("toast: ${ShadowToast.getTextOfLatestToast()}")
        toasts = shown
    }

    private fun collect(view: View, texts: MutableList<String>) {
        // isShown is false when the view or any parent is hidden, so the whole hidden branch is
        // skipped.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotEmpty()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }
}
