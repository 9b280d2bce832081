package com.zentetro.fast.proxy

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import app.ui.BaseActivity
import com.google.gson.Gson
import com.zentetro.fast.proxy.app.AppLifecycleObserver
import com.zentetro.fast.proxy.app.TurboApp
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import android.os.Looper.getMainLooper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.net.InetAddress
import java.net.URI
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The app's API and report server in tests: a MockWebServer on the port of turbo.api.url (set by the
 * pom) that answers as the server does, Base64 of {"info": {"c": code, "d": data}}; the report path
 * answers plain text. Unset paths answer code 1.
 */
object TestApi {
    private val answers = ConcurrentHashMap<String, String>()
    val requests = LinkedBlockingQueue<RecordedRequest>()

    init {
        MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    requests.add(request)
                    val path = request.requestUrl!!.encodedPath
                    return MockResponse().setBody(answers[path] ?: if (path == "/yv/xv/") "0" else encode(1, null))
                }
            }
            start(InetAddress.getByName("127.0.0.1"), URI(System.getProperty("turbo.api.url")).port)
        }
    }

    fun reset() {
        answers.clear()
        requests.clear()
    }

    fun answer(path: String, code: Int, data: Any?) {
        answers[path] = encode(code, data)
    }

    fun answerPlain(path: String, body: String) {
        answers[path] = body
    }

    fun encode(code: Int, data: Any?): String =
        Base64.getEncoder().encodeToString(Gson().toJson(mapOf("info" to mapOf("c" to code, "d" to data))).toByteArray())

    /** The next request to this path, waiting up to five seconds. */
    fun take(path: String): RecordedRequest {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            val request = requests.poll(100, TimeUnit.MILLISECONDS) ?: continue
            if (request.requestUrl!!.encodedPath == path) return request
        }
        throw AssertionError("no request to $path")
    }
}

/** Runs the main looper alongside real time until done, failing after ms. */
fun idleUntil(ms: Long = 6000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + ms
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20))
    }
}

/** No screen of an earlier test (one app per test, statics per sandbox) still listens to the app's events. */
fun closeEarlierScreens() {
    AppLifecycleObserver.activities.forEach { (it as? BaseActivity)?.let { a -> TurboApp.appEvents.removeObserver(a.eventsObserver) } }
    AppLifecycleObserver.activities.clear()
}

/** Sets up the process lifecycle (Robolectric creates no providers); ProcessLifecycleOwner outlives tests, so its counts start afresh. */
fun processLifecycle() {
    Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
    mapOf("mStartedCounter" to 0, "mResumedCounter" to 0, "mPauseSent" to true, "mStopSent" to true).forEach { (name, value) ->
        ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(ProcessLifecycleOwner.get(), value)
    }
}
