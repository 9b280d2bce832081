// Stand-in for the crash-report SDK (not the real library): Callback is told whether a feature is enabled.
package com.facebook.internal;

public final class FeatureManager {
    private FeatureManager() {
    }

    public interface Callback {
        void onCompleted(boolean enabled);
    }
}
