// Stand-in for the ads SDK (not the real library): an ad request builder (d: test device ids).
package b.f.b.b.e.a;

import java.util.ArrayList;
import java.util.List;

public final class aq {
    public final List<String> d = new ArrayList<>();
}
