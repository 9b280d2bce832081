/*
 * Lists one button per subscription id in BillingManager.SUBS_SKUS, labelled from cached details,
 * and starts the billing flow for the tapped one.
 */
package com.zentetro.fast.proxy

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import app.billing.BillingManager
import app.ui.BaseActivity
import app.ui.LaunchBillingFlow
import kotlinx.coroutines.launch

/**
 * The subscriptions on sale, each with its price and a subscribe button.
 */
class SubscriptionActivity : BaseActivity() {

    @JvmField
    var launching = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription)
        val skuList = findViewById<LinearLayout>(R.id.skuList)!!
        for (sku in BillingManager.SUBS_SKUS) {
            // When details are missing from the cache, the button shows the raw id with an empty
            // price.
            val details = BillingManager.skuDetailsCache[sku]
            skuList.addView(Button(this).apply {
                text = getString(R.string.subscribe_price, details?.title ?: sku, details?.price ?: "")
                setOnClickListener { subscribe(sku) }
            })
        }
    }

    fun subscribe(sku: String) {
        // launching blocks further taps once a flow has started. As a @JvmField it can also be
        // reset from Java code.
        if (launching) return
        launching = true
        lifecycleScope.launch { LaunchBillingFlow(this@SubscriptionActivity, sku, null).invoke(this, null) }
    }
}
