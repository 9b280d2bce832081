package com.google.ads;

import androidx.annotation.RecentlyNonNull;

@Deprecated
public final class AdSize {

    @RecentlyNonNull
    public static final AdSize SMART_BANNER = new AdSize(-1, -2, "mb");

    @RecentlyNonNull
    public static final AdSize BANNER = new AdSize(320, 50, "mb");

    @RecentlyNonNull
    public static final AdSize IAB_MRECT = new AdSize(300, 250, "as");

    @RecentlyNonNull
    public static final AdSize IAB_BANNER = new AdSize(468, 60, "as");

    @RecentlyNonNull
    public static final AdSize IAB_LEADERBOARD = new AdSize(728, 90, "as");

    @RecentlyNonNull
    public static final AdSize IAB_WIDE_SKYSCRAPER = new AdSize(160, 600, "as");

    public final com.google.android.gms.ads.AdSize adSize;

    /**
     * The type string is not stored. Only width and height reach the wrapped ad size, so instances
     * differing only in that string are equal.
     */
    public AdSize(int width, int height, String type) {
        this.adSize = new com.google.android.gms.ads.AdSize(width, height);
    }

    @Override
    @RecentlyNonNull
    public String toString() {
        return this.adSize.text;
    }

    public AdSize(@RecentlyNonNull com.google.android.gms.ads.AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * equals and hashCode both defer to the wrapped ad size, which keeps them consistent. An object
     * of another type is never equal.
     */
    @Override
    public boolean equals(@RecentlyNonNull Object obj) {
        if (!(obj instanceof AdSize)) {
            return false;
        }
        AdSize other = (AdSize) obj;
        return this.adSize.equals(other.adSize);
    }

    @Override
    public int hashCode() {
        return this.adSize.hashCode();
    }
}
