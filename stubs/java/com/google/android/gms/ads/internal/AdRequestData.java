// Stand-in for the ads SDK (not the real library): an ad request built from AdRequestDataBuilder.
package com.google.android.gms.ads.internal;

import java.util.ArrayList;
import java.util.List;

public final class AdRequestData {
    public final List<String> testDevices;

    public AdRequestData(AdRequestDataBuilder builder) {
        this.testDevices = new ArrayList<>(builder.testDevices);
    }
}
