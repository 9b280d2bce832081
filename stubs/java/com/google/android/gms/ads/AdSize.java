// Stand-in for the ads SDK (not the real library): an ad size (width x height); text is its text.
package com.google.android.gms.ads;

public final class AdSize {
    private final int width;
    private final int height;
    public final String text;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
        this.text = width + "x" + height;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof AdSize && ((AdSize) obj).width == width && ((AdSize) obj).height == height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }

    @Override
    public String toString() {
        return text;
    }
}
