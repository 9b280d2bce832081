// Stand-in for the billing library (not the real library): the activity that runs the store's buy intent.
package com.android.billingclient.api;

import android.app.Activity;

public class ProxyBillingActivity extends Activity {
}
