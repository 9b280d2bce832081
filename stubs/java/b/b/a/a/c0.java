// Stand-in for the billing library (not the real library): asks the store for a buy intent with extra params; the store answers 3 (billing unavailable).
package b.b.a.a;

import android.os.Bundle;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class c0 implements Callable<Bundle> {
    public c0(BillingClientImpl client, int apiVersion, SkuDetails skuDetails, String skuType,
              BillingFlowParams params, Bundle extraParams) {
    }

    @Override
    public Bundle call() {
        return w.storeAnswer();
    }
}
