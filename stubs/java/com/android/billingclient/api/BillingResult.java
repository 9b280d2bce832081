// Stand-in for the billing library (not the real library): a response code (a) and debug message (b).
package com.android.billingclient.api;

public final class BillingResult {
    public int a;
    public String b;

    public BillingResult() {
    }

    public BillingResult(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }

    public int getResponseCode() {
        return a;
    }

    public String getDebugMessage() {
        return b;
    }
}
