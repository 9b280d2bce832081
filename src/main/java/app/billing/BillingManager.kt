/*
 * Connects Google Play Billing callbacks to subscription handling for the two SKUs in SUBS_SKUS.
 * After a successful setup it requests their details, which are cached by SKU, and requests the
 * subscriptions already owned. Owned purchases and newly updated purchases both go through
 * processPurchases onto an IO coroutine. There, each purchase is acknowledged if needed and then
 * handed to NetUtils.purchaseUpload. All billing calls go through billingClient, and vipActive is
 * set only after a successful acknowledgement.
 */
package app.billing

import app.net.NetUtils

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.android.billingclient.api.acknowledgePurchase
import com.zentetro.fast.proxy.app.TurboApp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import java.util.HashMap

/**
 * Google Play billing manager for the monthly subscription.
 */
object BillingManager : BillingClientStateListener, SkuDetailsResponseListener, PurchasesResponseListener,
    PurchasesUpdatedListener {

    /**
     * Assigned outside this object; while it is null, every ?. call below is skipped, so no query
     * runs and no purchase is acknowledged.
     */
    @JvmField
    var billingClient: BillingClient? = null

    // Subscription SKU IDs
    val SUBS_SKUS = arrayListOf("monthly_3day_trial", "monthly_sub")

    // SKU details cache
    @JvmField
    val skuDetailsCache = HashMap<String, SkuDetails>()

    /**
     * Only response code 0 (BillingResponseCode.OK) starts any work; every other code is ignored
     * without a retry.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        val costList = arrayListOf<String>()

        when (responseCode) {
            0 -> {
                costList.addAll(SUBS_SKUS)
                val skuDetailsParams = SkuDetailsParams.newBuilder()
                    .setSkusList(costList)
                    .setType("subs")
                    .build()
                // Both answers come back to this object: the details to onSkuDetailsResponse and
                // the owned subscriptions to onQueryPurchasesResponse.
                billingClient?.querySkuDetailsAsync(skuDetailsParams, this)
                billingClient?.queryPurchasesAsync("subs", this)
            }
        }
    }

    /**
     * Left empty, so a disconnect changes no state here.
     */
    override fun onBillingServiceDisconnected() {}

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val responseCode = billingResult.responseCode
        when (responseCode) {
            0 -> {
                // Both branches behave the same for null, because processPurchases drops a null
                // list.
                if (purchases != null) {
                    processPurchases(purchases)
                } else {
                    processPurchases(null)
                }
            }
        }
    }

    override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>?) {
        val responseCode = billingResult.responseCode

        when (responseCode) {
            0 -> {
                if (skuDetailsList != null) {
                    for (skuDetails in skuDetailsList) {
                        val sku = skuDetails.sku
                        // Entries are keyed by SKU, so a repeated query overwrites the earlier
                        // entry for the same SKU.
                        skuDetailsCache[sku] = skuDetails
                    }
                }
            }
        }
    }

    /**
     * The result code is not checked here; an empty list still launches a coroutine that does
     * nothing.
     */
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchasesList: MutableList<Purchase>) {
        processPurchases(purchasesList)
    }

    private suspend fun handlePurchase(purchase: Purchase) {
        // Pending or already acknowledged purchases are skipped and leave vipActive unchanged.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            // If this throws, the exception leaves registerPurchases, and the rest of that list is
            // neither acknowledged nor uploaded.
            val purchaseToken: String = purchase.purchaseToken
                ?: throw IllegalArgumentException("Purchase token must be set")

            val acknowledgeParams = AcknowledgePurchaseParams
                .newBuilder()
                .apply {
                    setPurchaseToken(purchaseToken)
                }

            // This is the library's suspending extension; the result is null when billingClient is
            // null, and then the code-0 check below fails.
            val suspending = billingClient?.acknowledgePurchase(acknowledgeParams.build())

            if (suspending?.responseCode == 0) {
                // Nothing in this object ever sets the flag back to false.
                TurboApp.vipActive = true
            }
        }
    }

    private fun processPurchases(purchases: MutableList<Purchase>?) {
        // Each non-null list gets its own GlobalScope coroutine, so several batches can run at the
        // same time.
        purchases?.let { list ->
            GlobalScope.launch(Dispatchers.IO) {
                registerPurchases(list)
            }
        }
    }

    suspend fun registerPurchases(purchases: MutableList<Purchase>) {
        purchases.forEach {
            val products = it.skus
            // Only the first SKU is used; an empty skus list throws here.
            val sku: String = products[0]
            val token: String = it.purchaseToken
            handlePurchase(it)
            // The upload runs for every purchase, whether or not it was acknowledged, including
            // pending ones.
            NetUtils.purchaseUpload(it.orderId, sku, token)
        }
    }
}
