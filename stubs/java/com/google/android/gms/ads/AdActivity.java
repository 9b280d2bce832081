// Stand-in for the ads SDK (not the real library): the activity that full-screen ads run in.
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
