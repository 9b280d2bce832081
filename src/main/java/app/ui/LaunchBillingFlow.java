/*
 * Runs as a coroutine body that starts a purchase for one SKU from the subscription screen. It
 * reads the shared BillingManager client and its cached SkuDetails and packs them into
 * BillingFlowParams. It then carries out the client's buy-intent steps inline: feature checks, an
 * extras Bundle, a request run through the client with a 5000 ms wait and, on response code 0, a
 * start of ProxyBillingActivity carrying the returned PendingIntent. The activity's launching flag
 * is cleared when the client is not ready and after any launch attempt. The activity finishes only
 * when the final result code is 0.
 */
package app.ui;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import app.billing.BillingManager;

import b.b.a.a.c0;
import b.b.a.a.w;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.zentetro.fast.proxy.SubscriptionActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Suspend lambda holding the target screen and SKU; create and invoke each build a new instance
 * bound to the new continuation, so each run uses its own copy.
 */
@DebugMetadata(c = "com.zentetro.fast.proxy.SubscriptionActivity$subscribe$1", f = "SubscriptionActivity.kt", l = {}, m = "invokeSuspend")
public final class LaunchBillingFlow extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Screen whose launching flag is reset here and which is finished after a successful launch.
    // It also supplies the PROXY_PACKAGE intent extra and is the context that starts
    // ProxyBillingActivity.
    public final SubscriptionActivity activity;
    // Key looked up in BillingManager.skuDetailsCache.
    public final String sku;

    public LaunchBillingFlow(SubscriptionActivity subscriptionActivity, String str, Continuation<? super LaunchBillingFlow> continuation) {
        // Arity 2 matches the Function2 shape of (scope, continuation).
        super(2, (Continuation) continuation);
        this.activity = subscriptionActivity;
        this.sku = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new LaunchBillingFlow(this.activity, this.sku, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The scope argument is not used; the body runs at once on a fresh instance, resumed with
        // Unit.
        return new LaunchBillingFlow(this.activity, this.sku, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure; the body has no suspension points,
        // so this is the only use of obj.
        kotlin.ResultKt.throwOnFailure(obj);
        BillingManager billingManager = BillingManager.INSTANCE;
        BillingClient client = BillingManager.billingClient;
        // A null client and a client that is not ready take the same exit, because the comparison
        // with TRUE fails for both null and false.
        if (!Intrinsics.areEqual(client == null ? null : Boolean.valueOf(client.isReady()), Boolean.TRUE)) {
            this.activity.launching = false;
            return Unit.INSTANCE;
        }
        // An SKU with no entry in skuDetailsCache ends the coroutine here without a launch attempt.
        SkuDetails skuDetails = BillingManager.skuDetailsCache.get(this.sku);
        if (skuDetails != null) {
            // Build the flow parameters for the single requested SKU
            ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
            skuDetailsList.add(skuDetails);
            if (skuDetailsList.isEmpty()) {
                throw new IllegalArgumentException("SkuDetails must be provided.");
            }
            for (int i = 0; i < skuDetailsList.size(); i++) {
                if (skuDetailsList.get(i) == null) {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
            }
            if (skuDetailsList.size() > 1) {
                SkuDetails first = skuDetailsList.get(0);
                String firstType = first.getType();
                for (int i = 0; i < skuDetailsList.size(); i++) {
                    SkuDetails other = skuDetailsList.get(i);
                    if (!firstType.equals("play_pass_subs") && !other.getType().equals("play_pass_subs")
                            && !firstType.equals(other.getType())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }
                String firstPackage = first.c();
                for (int i = 0; i < skuDetailsList.size(); i++) {
                    SkuDetails other = skuDetailsList.get(i);
                    if (!firstType.equals("play_pass_subs") && !other.getType().equals("play_pass_subs")
                            && !firstPackage.equals(other.c())) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }
            // Only a is derived: it is true when the first SKU's c() value is non-empty, while b,
            // c and d stay null, e is 0 and g is false. Because a counts as an extra param in the
            // checks below, such a SKU needs j to be true or the attempt ends with q.g.
            BillingFlowParams params = new BillingFlowParams();
            params.a = !skuDetailsList.get(0).c().isEmpty();
            params.b = null;
            params.d = null;
            params.c = null;
            params.e = 0;
            params.f = skuDetailsList;
            params.g = false;

            BillingResult result = null;
            // Read again rather than reusing client; if it is null at this point, result stays
            // null and the attempt counts as not launched.
            BillingClient billingClient = BillingManager.billingClient;
            if (billingClient != null) {
                // The cast relies on the client being a BillingClientImpl, whose fields drive
                // every check below.
                BillingClientImpl clientImpl = (BillingClientImpl) billingClient;
                // Exiting with break launch skips the final clientImpl.c(result) call. It is used
                // once a result has already been reported, or once the buy screen has been
                // started.
                launch:
                {
                    // Results that leave this block are passed to the client's listener
                    broadcast:
                    {
                        // When the client is not ready, control drops out of this block and
                        // reports q.l.
                        if (clientImpl.isReady()) {
                            ArrayList<SkuDetails> skus = new ArrayList<>();
                            skus.addAll(params.f);
                            SkuDetails firstSku = skus.get(0);
                            String skuType = firstSku.getType();
                            // Checks run in order: subscription support, then extra params, then
                            // multi-item. The first failing check sets the result and logs the
                            // reason, and the later checks are skipped.
                            if (skuType.equals("subs") && !clientImpl.h) {
                                b.f.b.b.e.e.a.f("BillingClient", "Current client doesn't support subscriptions.");
                                result = b.b.a.a.q.n;
                            } else if ((params.g || params.b != null || params.d != null || params.e != 0 || params.a)
                                    && !clientImpl.j) {
                                b.f.b.b.e.e.a.f("BillingClient",
                                        "Current client doesn't support extra params for buy intent.");
                                result = b.b.a.a.q.g;
                            } else if (skus.size() > 1 && !clientImpl.o) {
                                b.f.b.b.e.e.a.f("BillingClient",
                                        "Current client doesn't support multi-item purchases.");
                                result = b.b.a.a.q.o;
                            } else {
                                // Joins each SkuDetails' string form with ", " for the logs below;
                                // for a single SKU no separator is added.
                                String skuList = "";
                                for (int i = 0; i < skus.size(); i++) {
                                    skuList = String.valueOf(skuList) + String.valueOf(skus.get(i));
                                    if (i < skus.size() - 1) {
                                        skuList = String.valueOf(skuList).concat(", ");
                                    }
                                }
                                b.f.b.b.e.e.a.e("BillingClient",
                                        "Constructing buy intent for " + skuList + ", item type: " + skuType);
                                Handler handler;
                                Callable callable;
                                // When j is false, the w callable is built from only the client,
                                // the first SKU and its type, and no extras Bundle is made.
                                if (clientImpl.j) {
                                    Bundle extraParams = new Bundle();
                                    extraParams.putString("playBillingLibraryVersion", clientImpl.b_5);
                                    int prorationMode = params.e;
                                    if (prorationMode != 0) {
                                        extraParams.putInt("prorationMode", prorationMode);
                                    }
                                    if (!TextUtils.isEmpty(params.b)) {
                                        extraParams.putString("accountId", params.b);
                                    }
                                    if (!TextUtils.isEmpty(params.d)) {
                                        extraParams.putString("obfuscatedProfileId", params.d);
                                    }
                                    if (params.g) {
                                        extraParams.putBoolean("vr", true);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extraParams.putStringArrayList("skusToReplace",
                                                new ArrayList<>(Arrays.asList(new String[]{null})));
                                    }
                                    if (!TextUtils.isEmpty(params.c)) {
                                        extraParams.putString("oldSkuPurchaseToken", params.c);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extraParams.putString("oldSkuPurchaseId", null);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extraParams.putString("paymentsPurchaseParams", null);
                                    }
                                    // Pending-purchase support is requested only when both k and p
                                    // are set.
                                    if (clientImpl.k && clientImpl.p) {
                                        extraParams.putBoolean("enablePendingPurchases", true);
                                    }
                                    // Parallel lists with one entry per SKU, in SKU order. Every
                                    // list except skuDetailsTokens gets an entry even when the
                                    // value is empty, and the has flags decide whether each list
                                    // is sent at all.
                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                    ArrayList<String> offerIdTokens = new ArrayList<>();
                                    ArrayList<String> offerIds = new ArrayList<>();
                                    ArrayList<Integer> offerTypes = new ArrayList<>();
                                    ArrayList<String> serializedDocIds = new ArrayList<>();
                                    boolean hasOfferIdTokens = false;
                                    boolean hasOfferIds = false;
                                    boolean hasOfferTypes = false;
                                    boolean hasSerializedDocIds = false;
                                    for (int i = 0; i < skus.size(); i++) {
                                        SkuDetails details = skus.get(i);
                                        // details.b is read as a JSON object and details.a as raw
                                        // JSON text; optString yields an empty string for a
                                        // missing key and optInt yields 0.
                                        if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                            skuDetailsTokens.add(details.b.optString("skuDetailsToken"));
                                        }
                                        String offerIdToken = "";
                                        try {
                                            offerIdToken = new JSONObject(details.a).optString("offer_id_token");
                                        } catch (JSONException e) {
                                            // Unparsable JSON leaves the token empty
                                        }
                                        String offerId = details.b.optString("offer_id");
                                        int offerType = details.b.optInt("offer_type");
                                        String serializedDocId = details.b.optString("serializedDocid");
                                        offerIdTokens.add(offerIdToken);
                                        // Each flag, once set by any SKU, stays set; for example,
                                        // tokens "" and "x" set hasOfferIdTokens, while "" and ""
                                        // leave it false.
                                        hasOfferIdTokens |= !TextUtils.isEmpty(offerIdToken);
                                        offerIds.add(offerId);
                                        hasOfferIds |= !TextUtils.isEmpty(offerId);
                                        offerTypes.add(Integer.valueOf(offerType));
                                        hasOfferTypes |= offerType != 0;
                                        hasSerializedDocIds |= !TextUtils.isEmpty(serializedDocId);
                                        serializedDocIds.add(serializedDocId);
                                    }
                                    if (!skuDetailsTokens.isEmpty()) {
                                        extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                    }
                                    // Offer ID tokens are refused when m is false. q.h is then
                                    // reported through the listener, and no buy request is sent.
                                    if (hasOfferIdTokens) {
                                        if (!clientImpl.m) {
                                            result = b.b.a.a.q.h;
                                            break broadcast;
                                        }
                                        extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                    }
                                    if (hasOfferIds) {
                                        extraParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                    }
                                    if (hasOfferTypes) {
                                        extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                    }
                                    if (hasSerializedDocIds) {
                                        extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                    }
                                    boolean hasSkuPackageName;
                                    // hasSkuPackageName feeds the API version choice below.
                                    if (!TextUtils.isEmpty(firstSku.c())) {
                                        extraParams.putString("skuPackageName", firstSku.c());
                                        hasSkuPackageName = true;
                                    } else {
                                        hasSkuPackageName = false;
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extraParams.putString("accountName", null);
                                    }
                                    if (skus.size() > 1) {
                                        ArrayList<String> additionalSkus = new ArrayList<>(skus.size() - 1);
                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(skus.size() - 1);
                                        for (int i = 1; i < skus.size(); i++) {
                                            additionalSkus.add(skus.get(i).getSku());
                                            additionalSkuTypes.add(skus.get(i).getType());
                                        }
                                        extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                        extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                    }
                                    // The proxy package comes from the activity's launching
                                    // intent. Its version name is looked up through clientImpl.e's
                                    // package manager, and a fixed text is used when the package
                                    // is not installed.
                                    if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                        String proxyPackage = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                                        extraParams.putString("proxyPackage", proxyPackage);
                                        try {
                                            extraParams.putString("proxyPackageVersion",
                                                    clientImpl.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                        } catch (PackageManager.NameNotFoundException e) {
                                            extraParams.putString("proxyPackageVersion", "package not found");
                                        }
                                    }
                                    // API version choice: 15 needs n together with a package name;
                                    // otherwise 9 when k is set; otherwise 7 or 6 by g. With g
                                    // false here, a client lacking n and k gets 6.
                                    int apiVersion;
                                    if (clientImpl.n && hasSkuPackageName) {
                                        apiVersion = 15;
                                    } else if (clientImpl.k) {
                                        apiVersion = 9;
                                    } else {
                                        apiVersion = params.g ? 7 : 6;
                                    }
                                    callable = new c0(clientImpl, apiVersion, firstSku, skuType, params, extraParams);
                                    handler = clientImpl.c;
                                } else {
                                    callable = new w(clientImpl, firstSku, skuType);
                                    handler = clientImpl.c;
                                }
                                // The callable is submitted with a 5000 ms timeout on the client's
                                // handler, and the get below also waits at most 5000 ms.
                                Future future = clientImpl.e(callable, 5000L, null, handler);
                                try {
                                    Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                    int responseCode = b.f.b.b.e.e.a.a(buyIntentBundle, "BillingClient");
                                    String debugMessage = b.f.b.b.e.e.a.d(buyIntentBundle, "BillingClient");
                                    // A non-zero code is reported to the listener right here,
                                    // which is why this path then leaves by break launch instead
                                    // of reporting twice.
                                    if (responseCode != 0) {
                                        b.f.b.b.e.e.a.f("BillingClient",
                                                "Unable to buy item, Error response code: " + responseCode);
                                        result = new BillingResult();
                                        result.a = responseCode;
                                        result.b = debugMessage;
                                        clientImpl.c(result);
                                    } else {
                                        // On code 0 the returned PendingIntent is passed to
                                        // ProxyBillingActivity, which is started from the
                                        // subscription screen.
                                        Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                        intent.putExtra("BUY_INTENT",
                                                (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                                        activity.startActivity(intent);
                                        result = b.b.a.a.q.k;
                                    }
                                } catch (TimeoutException | CancellationException e) {
                                    b.f.b.b.e.e.a.f("BillingClient",
                                            "Time out while launching billing flow: ; for sku: " + skuList + "; try to reconnect");
                                    result = b.b.a.a.q.m;
                                    break broadcast;
                                } catch (Exception e) {
                                    b.f.b.b.e.e.a.f("BillingClient",
                                            "Exception while launching billing flow: ; for sku: " + skuList + "; try to reconnect");
                                    result = b.b.a.a.q.l;
                                    break broadcast;
                                }
                                break launch;
                            }
                            // Reached after a failed support check has set result; sends that
                            // result to the listener.
                            break broadcast;
                        }
                        result = b.b.a.a.q.l;
                    }
                    clientImpl.c(result);
                }
            }
            // Only result code 0 counts as launched. A null result from a missing client, or any
            // error code, leaves the activity open. Whether the success path finishes the activity
            // depends on q.k carrying code 0.
            Integer resultCode = result == null ? null : Integer.valueOf(result.a);
            boolean launched = resultCode != null && resultCode.intValue() == 0;
            // Cleared before finish, so the flag is reset after every attempt whatever its
            // outcome.
            activity.launching = false;
            if (launched) {
                activity.finish();
            }
        }
        return Unit.INSTANCE;
    }
}
