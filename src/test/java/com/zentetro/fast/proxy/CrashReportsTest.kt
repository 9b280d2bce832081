/*
 * Tests the crash handler and the uploads of crash and error logs, which are stored as JSON files
 * in the instrument report directory. clear empties that directory and drops the CrashHandler
 * instance before each test. The install test checks which crashes get saved and that every crash
 * is passed on. The upload test writes log files itself, then checks which files remain and which
 * timestamps arrived in InstrumentUtility.received.
 */
package com.zentetro.fast.proxy

import app.crash.CrashReportUploader
import app.crash.HandlerInstaller
import app.crash.handler.CrashHandler
import com.facebook.internal.instrument.InstrumentUtility
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Crash and error reports of the crash-report SDK stand-in. */
@RunWith(RobolectricTestRunner::class)
class CrashReportsTest {
    private val dir get() = InstrumentUtility.getInstrumentReportDir()
    private fun names() = dir.list()!!.sorted()
    /**
     * Timestamps of the reports received under a key, in the order they were sent.
     */
    private fun sent(key: String) = InstrumentUtility.received[key]!!.let { a -> (0 until a.length()).map { JSONObject(a.get(it).toString()).getLong("timestamp") } }

    @Before
    fun clear() {
        dir.listFiles()!!.forEach { it.delete() }
        // Without an instance, install builds a new handler over the one this test sets.
        CrashHandler.instance = null
    }

    /** Installed once over the previous handler, which gets every crash; only crashes through com.facebook frames are saved. */
    @Test
    fun install() {
        val before = Thread.getDefaultUncaughtExceptionHandler()
        val seen = ArrayList<Throwable>()
        val me = Thread.currentThread()
        // Only crashes on this thread are recorded, so crashes from other threads stay out of
        // seen.
        val previous = Thread.UncaughtExceptionHandler { th, t -> if (th === me) seen.add(t) }
        Thread.setDefaultUncaughtExceptionHandler(previous)
        try {
            HandlerInstaller().onCompleted(true)
            // A second install does not wrap the handler again; previousHandler is still previous.
            HandlerInstaller().onCompleted(true)
            val handler = Thread.getDefaultUncaughtExceptionHandler() as CrashHandler
            assertSame(previous, handler.previousHandler)
            val fb = arrayOf(StackTraceElement("com.facebook.X", "f", "X.java", 1))
            val plain = RuntimeException("plain")
            val direct = Throwable("direct").apply { stackTrace = fb }
            // The com.facebook frame sits only in the cause, so the check has to look through
            // causes.
            val viaCause = RuntimeException("outer", Throwable("inner").apply { stackTrace = fb })
            for ((t, saved) in listOf(plain to false, direct to true, viaCause to true)) {
                handler.uncaughtException(me, t)
                val files = names()
                assertEquals(t.toString(), if (saved) 1 else 0, files.size)
                if (saved) {
                    assert(files[0].matches(Regex("crash_log_\\d+\\.json")))
                    assertEquals(t.toString(), JSONObject(File(dir, files[0]).readText()).getString("reason"))
                    // Deleted so that the next case starts from an empty directory.
                    File(dir, files[0]).delete()
                }
            }
            // The previous handler received all three crashes in order, whether each was saved or
            // not.
            assertEquals(listOf(plain, direct, viaCause), seen)
        } finally {
            // Restored so that later tests keep the runner's own handler.
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
    }

    /** The five newest crash logs and the 1000 newest error logs are sent, newest first; on a confirmed success the sent logs' files are deleted, the rest kept. */
    @Test
    fun upload() {
        // Six valid logs, 101 to 106; only the five newest, 106 down to 102, are sent, so
        // crash_log_101 stays.
        for (n in 101..106) InstrumentUtility.writeFile("crash_log_$n.json", """{"timestamp":$n,"reason":"r$n","callstack":"s"}""")
        // A log without a timestamp and one that is not JSON are neither sent nor deleted.
        InstrumentUtility.writeFile("crash_log_1.json", "{}")
        InstrumentUtility.writeFile("crash_log_2.json", "x")
        CrashHandler.uploadCrashReports()
        assertEquals(listOf("crash_log_1.json", "crash_log_101.json", "crash_log_2.json"), names())
        assertEquals(listOf(106L, 105L, 104L, 103L, 102L), sent("crash_reports"))
        dir.listFiles()!!.forEach { it.delete() }
        for (n in 1..1001) InstrumentUtility.writeFile("error_log_$n.json", """{"timestamp":$n,"error_message":"e$n"}""")
        InstrumentUtility.writeFile("error_log_0.json", "{}")
        // Without a confirmed success nothing is deleted: 1001 valid files plus error_log_0 make
        // 1002.
        CrashReportUploader().onCompleted(false)
        assertEquals(1002, names().size)
        // On success the 1000 newest, 1001 down to 2, are sent and deleted; error_log_1 falls
        // outside the limit and error_log_0 has no timestamp.
        CrashReportUploader().onCompleted(true)
        assertEquals(listOf("error_log_0.json", "error_log_1.json"), names())
        assertEquals((1001L downTo 2L).toList(), sent("error_reports"))
    }
}
