/*
 * Tests the server list screen against a server answer that TestApi encodes from Gson maps: one
 * country group under cws and one under fws, each with one city. The list flattens these into
 * heading, country and city rows. The tests tap rows by adapter position, check visibility to see
 * which country is unfolded, and read the chosen city from select_server in MMKV. VIP status is
 * set directly on TurboApp before each screen opens.
 */
package com.zentetro.fast.proxy.servers

import android.os.Looper.getMainLooper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.github.shadowsocks.turbo.db.Ci
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.zentetro.fast.proxy.MainActivity
import com.zentetro.fast.proxy.R
import com.zentetro.fast.proxy.closeEarlierScreens
import com.zentetro.fast.proxy.SubscriptionActivity
import com.zentetro.fast.proxy.TestApi
import com.zentetro.fast.proxy.app.TurboApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The server list. */
@RunWith(RobolectricTestRunner::class)
class ServerActivityTest {
    /**
     * One group as the server sends it: the country under co and its cities under cis, each with
     * an id (weedi) and a name (weedn). Every vip flag is false, so only the group's section
     * decides what the tests see.
     */
    private fun group(name: String, code: String, vararg cities: Pair<Int, String>) = mapOf(
        "co" to mapOf("jmeno" to name, "kod" to code, "vip" to false, "cis" to emptyList<Any>(), "sl" to false),
        "cis" to cities.map { mapOf("weedi" to it.first, "weedn" to it.second, "vip" to false, "coNa" to "", "co" to "", "sl" to false, "sh" to false) })

    private lateinit var list: ServerActivity

    private fun open(): ServerActivity {
        list = Robolectric.buildActivity(ServerActivity::class.java).setup().get()
        // Waiting for the progress bar to hide makes sure the answer, full or empty, has been
        // handled before rows or toasts are read.
        idleUntil { list.binding.progressBar.visibility == View.GONE }
        return list
    }

    private fun idleUntil(done: () -> Boolean) = com.zentetro.fast.proxy.idleUntil(5000, done)

    private fun row(i: Int) = list.binding.recyclerView.findViewHolderForAdapterPosition(i)!!.itemView
    /**
     * Clicks post their work, so the looper is idled 100 ms before the next check.
     */
    private fun tap(i: Int) { row(i).performClick(); shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100)) }
    private fun <T : View> v(i: Int, id: Int) = row(i).findViewById<T>(id)!!
    private fun text(i: Int, id: Int) = v<TextView>(i, id).text.toString()
    private fun saved() = MMKV.defaultMMKV()!!.decodeString("select_server")

    @Before
    fun setUp() {
        closeEarlierScreens()
        TestApi.reset()
        TurboApp.vipActive = false
        TestApi.answer("/t1/reser/ob/", 42, mapOf("cws" to listOf(group("Japan", "JP", 7 to "Tokyo")),
            "fws" to listOf(group("United States", "US", 9 to "New York"))))
    }

    /** Rows, flags and badges; a VIP city opens the subscription screen, a free city is chosen and the main screen shows it. */
    @Test
    fun chooseFreeCity() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        open()
        // Six rows: 0 the cws heading, 1 Japan, 2 Tokyo, 3 the fws heading, 4 United States, 5 New
        // York; city rows stay gone until their country is tapped.
        assertEquals(6, list.adapter.itemCount)
        assertEquals("Coast server", text(0, R.id.messageText))
        assertEquals("Japan", text(1, R.id.nameText))
        assertEquals(View.VISIBLE, v<View>(1, R.id.badgeIcon).visibility)
        // The flag follows the country code: JP gives the co_jp mipmap.
        assertEquals(R.mipmap.co_jp, shadowOf(v<ImageView>(1, R.id.avatarImage).drawable).createdFromResId)
        assertEquals(View.GONE, row(2).visibility)
        assertEquals("Free server", text(3, R.id.messageText))
        assertEquals(View.INVISIBLE, v<View>(4, R.id.badgeIcon).visibility)
        tap(1)
        assertEquals(View.VISIBLE, row(2).visibility)
        assertEquals("Tokyo", text(2, R.id.toolbarTitle))
        tap(2)
        // Tokyo is in the cws section, so without VIP, tapping it opens the subscription screen
        // and saves nothing.
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
        assertNull(saved())
        // Tapping United States folds Japan and unfolds New York, so only one country is open at a
        // time.
        tap(4)
        assertEquals(View.GONE, row(2).visibility)
        assertEquals(View.VISIBLE, row(5).visibility)
        tap(5)
        // select_server holds the city as Ci JSON, whose ci field carries the 9 sent as weedi.
        assertEquals(9, Gson().fromJson(saved(), Ci::class.java).ci)
        assertEquals("New York", main.binding.statusText.text.toString())
        assertTrue(list.isFinishing)
    }

    /** An empty answer toasts "No data!"; tapping the open country folds it; VIP may choose a VIP city. */
    @Test
    fun emptyListFoldAndVip() {
        // With no answers set, TestApi replies code 1 to the list path, which the screen reports
        // as No data!
        TestApi.reset()
        open()
        assertEquals("No data!", ShadowToast.getTextOfLatestToast())
        // Calling setUp() again restores the list answer before the second screen opens.
        setUp()
        TurboApp.vipActive = true
        open()
        // The first tap unfolds Japan and the second folds it; the third tap below unfolds it
        // again so Tokyo can be chosen.
        tap(1)
        tap(1)
        assertEquals(View.GONE, row(2).visibility)
        tap(1)
        tap(2)
        assertEquals(7, Gson().fromJson(saved(), Ci::class.java).ci)
        // nextStartedActivity may be null here, and the check passes whether nothing or another
        // screen was started.
        assertFalse(shadowOf(list).nextStartedActivity?.component?.className == SubscriptionActivity::class.java.name)
    }
}
