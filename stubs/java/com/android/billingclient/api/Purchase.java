// Stand-in for the billing library (not the real library): a purchase the store holds.
package com.android.billingclient.api;

import java.util.ArrayList;

public final class Purchase {
    private final String orderId;
    private final String sku;
    private final String purchaseToken;
    private final int purchaseState;
    volatile boolean acknowledged;

    public Purchase(String orderId, String sku, String purchaseToken, int purchaseState, boolean acknowledged) {
        this.orderId = orderId;
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
        this.acknowledged = acknowledged;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    /**
     * Always gives a one-element list, which may hold null; the real class lists every product id
     * in the purchase's JSON, so it can give several.
     */
    public ArrayList<String> getSkus() {
        ArrayList<String> skus = new ArrayList<>();
        skus.add(sku);
        return skus;
    }

    public String getOrderId() {
        return orderId;
    }

    public interface PurchaseState {
        int PURCHASED = 1;
        int PENDING = 2;
    }
}
