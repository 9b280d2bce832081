// Stand-in for the crash-report SDK (not the real library): a report request; Callback receives its response.
package com.facebook;

public final class GraphRequest {
    private GraphRequest() {
    }

    public interface Callback {
        void onCompleted(GraphResponse response);
    }
}
