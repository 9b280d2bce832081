package b.f.a;

import androidx.annotation.RecentlyNonNull;

public enum a {
    @RecentlyNonNull
    INVALID_REQUEST("Invalid Ad request."),

    @RecentlyNonNull
    NO_FILL("Ad request successful, but no ad returned due to lack of ad inventory."),

    @RecentlyNonNull
    NETWORK_ERROR("A network error occurred."),

    @RecentlyNonNull
    INTERNAL_ERROR("There was an internal error."),
    ;

    /**
     * toString() returns this text instead of the constant's name, so printing a value shows the
     * message.
     */
    public final String t;

    a(String str) {
        this.t = str;
    }

    @Override
    @RecentlyNonNull
    public String toString() {
        return this.t;
    }
}
