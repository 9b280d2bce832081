// Stand-in for the billing library (not the real library): the fixed billing results.
package b.b.a.a;

import com.android.billingclient.api.BillingResult;

public final class q {
    public static final BillingResult g = new BillingResult(-2, "Client does not support extra params.");
    public static final BillingResult h = new BillingResult(-2, "Client does not support offer_id_token.");
    public static final BillingResult k = new BillingResult(0, "");
    public static final BillingResult l = new BillingResult(-1, "Service disconnected.");
    public static final BillingResult m = new BillingResult(-3, "Timeout communicating with service.");
    public static final BillingResult n = new BillingResult(-2, "Client does not support subscriptions.");
    public static final BillingResult o = new BillingResult(-2, "Client does not support multi-item purchases.");

    private q() {
    }
}
