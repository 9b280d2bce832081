// Stand-in for the billing library (not the real library): the client; its store sells nothing and holds only the purchases a test puts in heldPurchases.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import org.json.JSONException;
import org.json.JSONObject;

import b.b.a.a.q;

public final class BillingClientImpl extends BillingClient {
    /** Purchases the store holds. Test hook only: nothing in main code adds to it. */
    public static final List<Purchase> heldPurchases = Collections.synchronizedList(new ArrayList<>());

    public final String b_5 = "stand-in";
    public final Handler c = new Handler(Looper.getMainLooper());
    public final Context e;
    /** The store's feature flags, all true once connected. */
    public volatile boolean h, j, k, m, n, o, p;
    private final PurchasesUpdatedListener listener;
    private volatile boolean ready;

    BillingClientImpl(Context context, PurchasesUpdatedListener listener) {
        this.e = context;
        this.listener = listener;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void startConnection(BillingClientStateListener stateListener) {
        c.post(() -> {
            h = j = k = m = n = o = p = true;
            ready = true;
            stateListener.onBillingSetupFinished(q.k);
        });
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener detailsListener) {
        List<SkuDetails> details = new ArrayList<>();
        try {
            for (String sku : params.getSkusList()) {
                details.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", params.getSkuType())
                        .put("price", "$4.99").put("title", "Subscription " + sku).toString()));
            }
        } catch (JSONException ex) {
            throw new IllegalStateException(ex);
        }
        c.post(() -> detailsListener.onSkuDetailsResponse(q.k, details));
    }

    @Override
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener purchasesListener) {
        List<Purchase> held;
        synchronized (heldPurchases) {
            held = new ArrayList<>(heldPurchases);
        }
        c.post(() -> purchasesListener.onQueryPurchasesResponse(q.k, held));
    }

    /** Marks the held purchase with this token acknowledged: OK (0), or 8 (item not owned). */
    public static BillingResult acknowledge(String purchaseToken) {
        synchronized (heldPurchases) {
            for (Purchase purchase : heldPurchases) {
                if (purchase.getPurchaseToken().equals(purchaseToken)) {
                    purchase.acknowledged = true;
                    return new BillingResult(0, "");
                }
            }
        }
        return new BillingResult(8, "Item not owned.");
    }

    /** Hands a result with no purchases to the purchases listener. */
    public void c(BillingResult result) {
        if (listener != null) {
            listener.onPurchasesUpdated(result, null);
        }
    }

    /** Runs the callable on a background thread. */
    public <T> Future<T> e(Callable<T> callable, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask<T> task = new FutureTask<>(callable);
        Thread thread = new Thread(task, "billing-stand-in");
        thread.setDaemon(true);
        thread.start();
        return task;
    }
}
