// Stand-in for the billing library (not the real library): acknowledges a held purchase; OK (0) or 8 (item not owned).
package com.android.billingclient.api

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    BillingClientImpl.acknowledge(params.purchaseToken)
