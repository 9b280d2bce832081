// Stand-in for the billing library (not the real library): asks the store for a buy intent; the store answers 3 (billing unavailable).
package b.b.a.a;

import android.os.Bundle;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class w implements Callable<Bundle> {
    public w(BillingClientImpl client, SkuDetails skuDetails, String skuType) {
    }

    @Override
    public Bundle call() {
        return storeAnswer();
    }

    static Bundle storeAnswer() {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 3);
        answer.putString("DEBUG_MESSAGE", "The store stand-in sells nothing.");
        return answer;
    }
}
