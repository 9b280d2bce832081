// Stand-in for the ads SDK (not the real library): an ad request built from aq.
package b.f.b.b.e.a;

import java.util.ArrayList;
import java.util.List;

public final class bq {
    public final List<String> testDevices;

    public bq(aq builder) {
        this.testDevices = new ArrayList<>(builder.d);
    }
}
