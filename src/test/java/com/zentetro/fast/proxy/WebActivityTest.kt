/*
 * Tests the in-app web page. The intent the drawer's web item starts is used to build WebActivity,
 * and the WebView is driven through Robolectric's shadow. The client's callbacks are called
 * directly, since no page really loads.
 */
package com.zentetro.fast.proxy

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The web page. */
@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    private fun open(intent: Intent) = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()

    /** From the drawer it loads the app's page, keeps links inside and hides the progress bar when loaded; a "url" extra wins. */
    @Test
    fun webPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.menuWeb)!!.performClick()
        // Reusing the started intent means the screen gets exactly what the drawer sends.
        val web = open(shadowOf(main).nextStartedActivity)
        val view = web.binding.webView
        assertEquals(web.getString(R.string.web_url), shadowOf(view).lastLoadedUrl)
        assertEquals(View.VISIBLE, web.binding.progressBar.visibility)
        val link = "https://www.example.com/terms"
        // A main-frame GET with a gesture, as a tap on a link would give.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(link)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val client = shadowOf(view).webViewClient
        // true, together with the link then loaded into the same view, shows navigation stays
        // inside the app.
        assertTrue(client.shouldOverrideUrlLoading(view, request))
        assertEquals(link, shadowOf(view).lastLoadedUrl)
        client.onPageFinished(view, link)
        assertEquals(View.GONE, web.binding.progressBar.visibility)
        assertEquals(link, shadowOf(open(Intent(main, WebActivity::class.java).putExtra("url", link)).binding.webView).lastLoadedUrl)
    }
}
