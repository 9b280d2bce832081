/*
 * Tests the app's version check under Robolectric. TestApi answers the version path with an
 * encoded payload and MainActivity is started. The tests then wait on the looper for one of three
 * results: the dialog tagged "upgrade", the day_upgrade flag in MMKV, or a toast. Each case varies
 * rib and knee, taps the dialog's views and reads which intent was started. An intent can be
 * started only after it is registered with the shadow package manager. Setup clears screens and
 * server state left by earlier tests, then waits for the app to store last_open before any screen
 * starts.
 */
package com.zentetro.fast.proxy

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper.getMainLooper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import app.net.NetUtils
import app.ui.UpgradeDialogFragment
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowToast

/** The upgrade check and its dialog. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class UpgradeTest {
    /**
     * The version request's path; TestApi matches both answers and take() on it exactly.
     */
    private val path = "/t1/airfi/swa/"
    private lateinit var main: MainActivity

    private fun idleUntil(done: () -> Boolean) = idleUntil(5000, done)

    /**
     * rib and knee decide whether the version counts as latest and how forceful the dialog is; nu
     * and back become the dialog's title and content, as the first test checks.
     */
    private fun answer(latest: Boolean, knee: Int) =
        TestApi.answer(path, 42, mapOf("rib" to latest, "knee" to knee, "nu" to "Turbo 2", "back" to "Faster servers", "bor" to "2.0"))

    /**
     * Null before the check answers and after a dismissal, both of which the tests assert.
     */
    private fun dialog() = main.supportFragmentManager.findFragmentByTag("upgrade") as UpgradeDialogFragment?
    private fun shown() = dialog()?.dialog?.isShowing == true
    private fun view(id: Int) = dialog()!!.requireView().findViewById<View>(id)!!
    /**
     * Idling after the click lets posted work, such as the dismissal or the activity start, run
     * before the next assertion.
     */
    private fun tap(id: Int) { view(id).performClick(); shadowOf(getMainLooper()).idle() }
    private fun dayUpgrade() = MMKV.defaultMMKV()!!.decodeBool("day_upgrade")
    private fun start() { main = Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    private fun menuCheck() = main.findViewById<View>(R.id.menuUpgrade)!!.performClick()

    /**
     * The shadow package manager resolves only intents given a ResolveInfo, so this makes the
     * intent startable. A null package is recorded under "browser", so it can be removed later.
     */
    private fun resolvable(url: String, pkg: String?): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(pkg)
        shadowOf(main.packageManager).addResolveInfoForIntent(intent,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = pkg ?: "browser"; name = "Listing" } })
        return intent
    }

    @Before
    fun setUp() {
        closeEarlierScreens()
        TestApi.reset()
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "u1")
        // With lazy application loading this call creates the app; the wait below lets its startup
        // write last_open before any screen opens.
        RuntimeEnvironment.getApplication()
        idleUntil { MMKV.defaultMMKV()!!.decodeString("last_open") != null }
    }

    /** A newer version from the automatic check shows the stored title and content; close dismisses; the day's next automatic check asks nothing; the user's check opens the store app. */
    @Test
    fun automaticCheckShowsDialog() {
        answer(false, 2)
        start()
        idleUntil { shown() }
        assertEquals("Turbo 2", (view(R.id.title) as TextView).text.toString())
        assertEquals("Faster servers", (view(R.id.content) as TextView).text.toString())
        assertEquals(View.VISIBLE, view(R.id.close).visibility)
        // Knee 2 records day_upgrade, so the day's next automatic check sends no request, as
        // checked just below.
        assertTrue(dayUpgrade())
        tap(R.id.close)
        assertNull(dialog())
        TestApi.requests.clear()
        runBlocking { NetUtils.appVersionInfo(false) {} }
        assertTrue(TestApi.requests.isEmpty())
        menuCheck()
        idleUntil { shown() }
        // With the Play Store package able to open the market link, upgrade starts it directly
        // rather than the web listing.
        val store = resolvable("market://details?id=${main.packageName}", "com.android.vending")
        tap(R.id.upgrade)
        assertTrue(store.filterEquals(shadowOf(main).nextStartedActivity))
        assertNull(dialog())
    }

    /** "Latest" (rib, or knee 1) toasts for the user's check only, and shows no dialog. */
    @Test
    fun latestToastsForUserOnly() {
        answer(true, 0)
        start()
        // rib true still records day_upgrade; waiting on it and then idling means the automatic
        // check has finished, so the null toast proves none was shown.
        idleUntil { dayUpgrade() }
        shadowOf(getMainLooper()).idle()
        assertNull(ShadowToast.getLatestToast())
        // Knee 1 also counts as latest, so the user's check toasts and opens no dialog.
        answer(false, 1)
        menuCheck()
        idleUntil { ShadowToast.getTextOfLatestToast() == "This version is the latest version" }
        assertNull(dialog())
    }

    /** Knee 3: not cancelable, no close icon, the upgrade button falls back to the web listing then a toast without dismissing, and automatic checks keep asking. */
    @Test
    fun kneeThreeForcesUpgrade() {
        answer(false, 3)
        start()
        idleUntil { shown() }
        assertFalse(dialog()!!.isCancelable)
        assertEquals(View.INVISIBLE, view(R.id.close).visibility)
        // Knee 3 leaves day_upgrade false, which is why the automatic check at the end still sends
        // a request.
        assertFalse(dayUpgrade())
        // No store package resolves here, so upgrade falls back to the web listing; removing its
        // resolve info then leaves nothing to start, giving the failure toast.
        val web = resolvable("https://play.google.com/store/apps/details?id=${main.packageName}", null)
        tap(R.id.upgrade)
        assertTrue(web.filterEquals(shadowOf(main).nextStartedActivity))
        shadowOf(main.packageManager).removeResolveInfosForIntent(web, "browser")
        tap(R.id.upgrade)
        assertEquals("Jump to upgrade failed", ShadowToast.getTextOfLatestToast())
        assertTrue(shown())
        TestApi.requests.clear()
        runBlocking { NetUtils.appVersionInfo(false) {} }
        // take() throws AssertionError when no request reaches the path within five seconds, so
        // this line is the assertion.
        TestApi.take(path)
    }
}
