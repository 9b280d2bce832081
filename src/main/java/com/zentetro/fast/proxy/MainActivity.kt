/*
 * Runs the main screen. Tapping the ring asks for VPN permission, and the answer goes to
 * ConnectStateListener. setLoading spins the ring meanwhile. Once the connect ad closes or cannot
 * show, connectAdDone either reports a failure or opens ConnectActivity. App events update the
 * shown server or open the upgrade and area dialogs. Companion fields expose the live instance,
 * shared flags and ad downloaders to code outside this class.
 */
package com.zentetro.fast.proxy

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import app.ad.AdController
import app.ad.AdDownloader
import app.ad.AdEventListener
import app.net.NetUtils
import app.server.click.ServerAdapter
import app.ui.AreaDialogFragment
import app.ui.BaseActivity
import app.ui.ConnectProgressInvalidateListener
import app.ui.ConnectProgressValueListener
import app.ui.ConnectStateListener
import app.ui.HideProgressCoroutine
import app.ui.MainRotationListener
import app.ui.ShowNativeAdJob
import app.ui.UpgradeDialogFragment
import app.ui.binding.MainBinding
import com.github.shadowsocks.turbo.db.AppEvents
import com.github.shadowsocks.turbo.db.Ci
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.zentetro.fast.proxy.servers.ServerActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The main screen: the connect control, the chosen server, the drawer and the main native ad.
 */
class MainActivity : BaseActivity(), AdEventListener {

    companion object {
        @JvmField
        var instance: MainActivity? = null
        @JvmField
        val mainAdDownloader = AdDownloader("main")
        @JvmField
        val connectAdDownloader = AdDownloader("connect")
        @JvmField
        var isStarting = false
        /**
         * When set, the end of the connect ad is treated as a failed connection.
         */
        @JvmField
        var vpnMissing = false
    }

    lateinit var binding: MainBinding
    var adController: AdController? = null
    var connectAd: AdController? = null
    @JvmField
    var startJob: Job? = null
    /**
     * Guards the ring's click so that repeated taps launch the permission request only once;
     * connectFailed and connectAdDone clear it.
     */
    @JvmField
    var connecting = false
    private var progressAnimator: ValueAnimator? = null

    /** Prepares the VPN service; the result is true when the user refused. */
    private val vpnPermission = registerForActivityResult(object : ActivityResultContract<Void?, Boolean>() {
        // A null from prepare means permission is already granted, so false is delivered at once
        // and no system dialog is shown.
        override fun getSynchronousResult(context: Context, input: Void?) =
            if (VpnService.prepare(context) == null) SynchronousResult(false) else null

        // Reached only when getSynchronousResult returned nothing, that is, when prepare had an
        // intent to offer.
        override fun createIntent(context: Context, input: Void?): Intent = VpnService.prepare(context)!!

        // Any result code other than RESULT_OK, including a dismissed dialog, counts as a refusal.
        override fun parseResult(resultCode: Int, intent: Intent?) = resultCode != Activity.RESULT_OK
    }, ConnectStateListener(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.drawerLayout)
        binding.connectProgress.setOnClickListener {
            if (!connecting) {
                connecting = true
                vpnPermission.launch(null)
            }
        }
        binding.menuIcon.setOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.START)
            // Animates from 0 to 90, and each value goes to MainRotationListener.
            ValueAnimator.ofFloat(0f, 90f).apply { addUpdateListener(MainRotationListener(this@MainActivity)); start() }
        }
        findViewById<View>(R.id.menuServers)!!.setOnClickListener { startActivity(Intent(this, ServerActivity::class.java)) }
        findViewById<View>(R.id.menuSubscription)!!.setOnClickListener { startActivity(Intent(this, SubscriptionActivity::class.java)) }
        findViewById<View>(R.id.menuUpgrade)!!.setOnClickListener { lifecycleScope.launch { NetUtils.appVersionInfo(true) {} } }
        findViewById<View>(R.id.menuWeb)!!.setOnClickListener { startActivity(Intent(this, WebActivity::class.java)) }
        // The version check runs once at creation with false; the upgrade menu item makes the same
        // call with true.
        lifecycleScope.launch { NetUtils.appVersionInfo(false) {} }
    }

    override fun onResume() {
        super.onResume()
        // Launched on every resume, not only at creation.
        lifecycleScope.launch { ShowNativeAdJob(this@MainActivity).run() }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (instance == this) instance = null
    }

    /** Shows the spinner and runs the ring's animation while connecting. */
    fun setLoading(loading: Boolean) {
        binding.spinner.visibility = if (loading) View.VISIBLE else View.INVISIBLE
        // Any running animator is cancelled first, so repeated calls never leave two animators
        // driving the ring.
        progressAnimator?.cancel()
        progressAnimator = if (!loading) null else ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1500L
            // Runs until the next setLoading call or connectAdDone cancels it.
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener(ConnectProgressInvalidateListener(binding.connectProgress))
            addUpdateListener(ConnectProgressValueListener(binding.connectProgress))
            start()
        }
    }

    fun connectFailed() {
        Toast.makeText(this, R.string.connect_failed, Toast.LENGTH_SHORT).show()
        // The toast shows first; then the ring stops and the click guard is released so the user
        // can retry.
        setLoading(false)
        connecting = false
    }

    fun update() {
        // Runs in the lifecycle scope, so it is dropped if the activity is destroyed first.
        lifecycleScope.launch { HideProgressCoroutine(this@MainActivity, null).invoke(this, null) }
    }

    override fun onAppEvents(appEvents: AppEvents) {
        // Events aimed at other activities are ignored; the target is matched by fully qualified
        // class name.
        if (appEvents.activity != javaClass.name) return
        when (appEvents.event) {
            "select_server" -> MMKV.defaultMMKV()?.decodeString("select_server")?.let {
                val city = Gson().fromJson(it, Ci::class.java)
                // A country with no entry in countryFlags shows the smart icon.
                binding.flagIcon.setImageResource(ServerAdapter.countryFlags[city.co] ?: R.mipmap.icon_smart)
                binding.statusText.text = city.na
            }
            "show_upgrade" -> UpgradeDialogFragment().show(supportFragmentManager, "upgrade")
            "country_limit" -> AreaDialogFragment().show(supportFragmentManager, "area")
        }
    }

    /** The connect ad has closed or could not show: the result screen opens when a server was saved. */
    private fun connectAdDone(location: String) {
        // This listener receives events for every ad location, so only the connect ad's end is
        // handled here.
        if (location != "connect") return
        if (vpnMissing) {
            connectFailed()
            return
        }
        // The ring animator is cancelled directly, without going through setLoading.
        progressAnimator?.cancel()
        update()
        connecting = false
        // The click guard is released before the result screen opens.
        startActivity(Intent(this, ConnectActivity::class.java))
    }

    override fun onShown(location: String) {}

    override fun onShowFailed(location: String) = connectAdDone(location)

    override fun onClosed(location: String) = connectAdDone(location)

    override fun onClicked(location: String) {}
}
