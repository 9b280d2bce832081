/*
 * Checks that the app's TLS helpers answer as the platform defaults, and that the ad error code
 * and ad size values print and compare as expected. The trust manager is compared with the first
 * X509TrustManager of a default-algorithm factory. The hostname verifier is probed while a
 * temporary process-wide default verifier is in place, and the test restores the previous one
 * afterwards.
 */
package com.zentetro.fast.proxy

import app.network.PlatformHostnameVerifier
import app.network.PlatformTrustManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/** Jobs 18 and 19: TLS helpers and ad value types. */
class PlatformValuesTest {
    /** The trust manager and hostname verifier answer as the platform defaults. */
    @Test
    fun tlsDelegates() {
        // A null KeyStore makes the factory load the platform's default trust anchors, so its
        // manager is the reference for the app's one.
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(null as KeyStore?) }
        val platform = factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        val manager = PlatformTrustManager()
        assertArrayEquals(platform.acceptedIssuers, manager.acceptedIssuers)
        // X509TrustManager implementations reject an empty chain with IllegalArgumentException, so
        // the app's manager must pass the call on rather than accept it.
        assertThrows(IllegalArgumentException::class.java) { manager.checkServerTrusted(arrayOf<X509Certificate>(), "RSA") }
        // The default verifier is shared by the whole process, so it is saved here and restored in
        // finally to keep this test's verifier out of other tests.
        val before = HttpsURLConnection.getDefaultHostnameVerifier()
        HttpsURLConnection.setDefaultHostnameVerifier { host, _ -> host == "ok.example" }
        try {
            // The verifier set above ignores the session, so null is enough here.
            assert(PlatformHostnameVerifier.INSTANCE.verify("ok.example", null))
            assert(!PlatformHostnameVerifier.INSTANCE.verify("evil.example", null))
        } finally {
            HttpsURLConnection.setDefaultHostnameVerifier(before)
        }
    }

    /** Error codes print their text; ad sizes are equal by width and height only. */
    @Test
    fun adValues() {
        assertEquals("Ad request successful, but no ad returned due to lack of ad inventory.", "${com.google.ads.ErrorCode.NO_FILL}")
        val banner = com.google.ads.AdSize(320, 50, "x")
        assertEquals(com.google.ads.AdSize.BANNER, banner)
        assertEquals(com.google.ads.AdSize.BANNER.hashCode(), banner.hashCode())
        assertNotEquals(com.google.ads.AdSize(320, 100, "mb"), banner)
        // 320x100 differs in height and 50x320 swaps the pair, so neither equals 320x50: the order
        // of width and height matters, not just the values.
        assertNotEquals(com.google.ads.AdSize(50, 320, "mb"), banner)
        assertEquals("320x50", "$banner")
    }
}
