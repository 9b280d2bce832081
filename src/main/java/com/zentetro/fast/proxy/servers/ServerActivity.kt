/*
 * Shows the server list in a RecyclerView backed by a single ServerAdapter. The list is filled by
 * InitDataCoroutine on the IO dispatcher, and the screen finishes when a select_server event
 * arrives.
 */
package com.zentetro.fast.proxy.servers

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.server.click.InitDataCoroutine
import app.server.click.ServerAdapter
import app.ui.BaseActivity
import app.ui.binding.ListBinding
import com.github.shadowsocks.turbo.db.AppEvents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The server list; it closes once a server is chosen.
 */
class ServerActivity : BaseActivity() {

    lateinit var binding: ListBinding
    @JvmField
    val adapter = ServerAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Loading runs off the main thread; the coroutine gets this scope and the activity, and it
        // is cancelled with the lifecycle.
        lifecycleScope.launch(Dispatchers.IO) { InitDataCoroutine(this, this@ServerActivity).invoke() }
    }

    override fun onAppEvents(appEvents: AppEvents) {
        // Unlike MainActivity, this handler does not filter by activity name, so any select_server
        // event closes the list.
        if (appEvents.event == "select_server") finish()
    }
}
