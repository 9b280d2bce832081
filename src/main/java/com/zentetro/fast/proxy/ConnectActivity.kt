/*
 * Shows the result screen. On creation it inflates ConnectBinding, records the start time and
 * launches two coroutines in the lifecycle scope: one updates the elapsed time and one shows the
 * native ad. Both end when the activity is destroyed.
 */
package com.zentetro.fast.proxy

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.ad.AdController
import app.ad.AdDownloader
import app.ui.BaseActivity
import app.ui.binding.ConnectBinding
import app.ui.showNativeAd
import app.ui.updateTime
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The result screen: the time since connecting, and the result native ad.
 */
class ConnectActivity : BaseActivity() {

    companion object {
        /**
         * Because it sits in the companion object, one downloader serves every instance of this
         * screen.
         */
        @JvmField
        val resultAdDownloader = AdDownloader("result")
    }

    lateinit var binding: ConnectBinding
    var currentAd: AdController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConnectBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)
        // The clock starts when this screen is created; updateTime receives that start time.
        val start = System.currentTimeMillis()
        lifecycleScope.launch { updateTime(this@ConnectActivity, start) }
        lifecycleScope.launch { showNativeAd(this@ConnectActivity) }
    }

    /** Whole seconds as HH:mm:ss. */
    fun formatTime(seconds: Long): String =
        String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
}
