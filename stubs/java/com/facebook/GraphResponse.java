// Stand-in for the crash-report SDK (not the real library): a report service response: getJSONObject() the JSON body, getError() the error message (null on success).
package com.facebook;

import org.json.JSONObject;

public final class GraphResponse {
    private final JSONObject jsonObject;
    private final String error;

    public GraphResponse(JSONObject body, String error) {
        this.jsonObject = body;
        this.error = error;
    }

    public JSONObject getJSONObject() {
        return this.jsonObject;
    }

    public String getError() {
        return this.error;
    }
}
