/*
 * Four ad error kinds, each carrying a fixed English description. toString() returns that
 * description instead of the constant name, so printing or concatenating a value shows the
 * sentence.
 */
package com.google.ads;

import androidx.annotation.RecentlyNonNull;

public enum ErrorCode {
    @RecentlyNonNull
    INVALID_REQUEST("Invalid Ad request."),

    @RecentlyNonNull
    NO_FILL("Ad request successful, but no ad returned due to lack of ad inventory."),

    @RecentlyNonNull
    NETWORK_ERROR("A network error occurred."),

    @RecentlyNonNull
    INTERNAL_ERROR("There was an internal error."),
    ;

    public final String description;

    ErrorCode(String description) {
        this.description = description;
    }

    @Override
    @RecentlyNonNull
    public String toString() {
        return this.description;
    }
}
