// Stand-in for the crash-report SDK (not the real library): a report service response: c the JSON body, d the error message (null on success).
package b.d;

import org.json.JSONObject;

public final class q {
    public final JSONObject c;
    public final String d;

    public q(JSONObject body, String error) {
        this.c = body;
        this.d = error;
    }
}
