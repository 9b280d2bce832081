/*
 * Inflates the web layout, attaches WebActivityClient to the WebView, and loads the URL from the
 * intent's "url" extra, falling back to the web_url string resource.
 */
package com.zentetro.fast.proxy

import android.os.Bundle
import app.ui.BaseActivity
import app.ui.WebActivityClient
import app.ui.binding.WebBinding

/**
 * Shows a web page: the intent's "url", else the app's page.
 */
class WebActivity : BaseActivity() {

    lateinit var binding: WebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)
        binding.webView.webViewClient = WebActivityClient(this)
        binding.webView.loadUrl(intent.getStringExtra("url") ?: getString(R.string.web_url))
    }
}
