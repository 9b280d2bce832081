package com.zentetro.fast.proxy

import android.app.Activity
import android.os.Looper.getMainLooper
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwner
import com.github.shadowsocks.turbo.db.AdEventInfo
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.nativead.NativeAdView
import com.tencent.mmkv.MMKV
import com.zentetro.fast.proxy.app.AppLifecycleObserver
import org.junit.Assert.*
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.time.Duration

/** Jobs 2, 3 and 6: the launch screen, the hot start and the main native ad. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ScreensTest {
    private val open = ArrayList<ActivityController<*>>()

    /** Starts a screen with the process lifecycle set up; ProcessLifecycleOwner outlives tests, so its counts start afresh. */
    private fun <T : Activity> started(cls: Class<T>): T {
        processLifecycle()
        return Robolectric.buildActivity(cls).setup().also { open.add(it) }.get()
    }

    /** Stops the started screens, leaving the process lifecycle in the background for the next test. */
    @After
    fun stop() {
        open.forEach { it.pause().stop() }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** The bar runs to 1000, the launch ad shows, the main screen opens and the launch screen closes. */
    @Test
    fun launchScreen() {
        val app = LazyStart.app()
        val launch = started(LaunchActivity::class.java)
        idleUntil { launch.isFinishing && launch.binding.progressBar.progress == 1000 }
        assertEquals(1, MMKV.defaultMMKV()!!.decodeParcelable("ad_event_info", AdEventInfo::class.java)!!.lShow)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** Back within 5 s nothing opens; after more than 5 s LaunchActivity opens and ad screens close. */
    @Test
    fun hotStart() {
        val app = LazyStart.app()
        val owner = ProcessLifecycleOwner.get()
        val main = Robolectric.buildActivity(MainActivity::class.java).create().get()
        val ad = Robolectric.buildActivity(AdActivity::class.java).create().get()
        AppLifecycleObserver.onStop(owner)
        AppLifecycleObserver.onActivityStarted(main)
        assertTrue(AppLifecycleObserver.stopJob!!.isCancelled)
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(ad.isFinishing)
        AppLifecycleObserver.onStop(owner)
        idleUntil(7000) { AppLifecycleObserver.pendingLaunch }
        AppLifecycleObserver.onActivityStarted(main)
        assertEquals(LaunchActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(ad.isFinishing)
    }

    /** The main native ad is bound into the main screen's bottom bar. */
    @Test
    fun mainNativeAd() {
        LazyStart.app()
        val main = started(MainActivity::class.java)
        idleUntil { main.binding.bottomBar.getChildAt(0) is NativeAdView }
        assertEquals("Ad main-native-1", main.binding.bottomBar.findViewById<TextView>(R.id.title)!!.text.toString())
    }
}
