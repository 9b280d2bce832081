// Stand-in for the billing library (not the real library): the parameters of a purchase flow.
package com.android.billingclient.api;

import java.util.ArrayList;

public final class BillingFlowParams {
    public boolean a;
    public String b;
    public String c;
    public String d;
    public int e;
    public ArrayList<SkuDetails> f;
    public boolean g;
}
