// Stand-in for the ads SDK (not the real library): an ad request builder (testDevices: test device ids).
package com.google.android.gms.ads.internal;

import java.util.ArrayList;
import java.util.List;

public final class AdRequestDataBuilder {
    public final List<String> testDevices = new ArrayList<>();
}
