package com.zentetro.fast.proxy

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.ad.AdDownloader
import app.ad.AdEventListener
import app.ad.AdNoOpAction
import app.ui.BaseActivity
import app.ui.LaunchProgressListener
import app.ui.SplashAnimatorListener
import app.ui.binding.LoadingBinding
import com.zentetro.fast.proxy.app.AppLifecycleObserver
import kotlinx.coroutines.launch

/**
 * The launcher: runs the progress bar to 1000 while the launch ad loads and shows, then opens the
 * main screen (on a hot start it only closes).
 */
class LaunchActivity : BaseActivity(), AdEventListener {

    companion object {
        @JvmField
        val launchAdDownloader = AdDownloader("launch")
    }

    lateinit var binding: LoadingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoadingBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)
        ValueAnimator.ofInt(0, 1000).apply {
            duration = 3000L
            addUpdateListener(LaunchProgressListener(this@LaunchActivity))
            addListener(SplashAnimatorListener(this@LaunchActivity))
            start()
        }
        lifecycleScope.launch {
            launchAdDownloader.loadAd()?.join()
            val loader = launchAdDownloader.lastLoader
            if (loader == null) openMain() else loader.show(this@LaunchActivity, AdNoOpAction.NO_OP)
        }
    }

    /** On a hot start (the flag is used up here) the screen only closes. */
    private fun openMain() {
        if (AppLifecycleObserver.launchStarted) {
            AppLifecycleObserver.launchStarted = false
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }

    override fun onShown(location: String) {}

    override fun onShowFailed(location: String) = openMain()

    override fun onClosed(location: String) = openMain()

    override fun onClicked(location: String) {}
}
