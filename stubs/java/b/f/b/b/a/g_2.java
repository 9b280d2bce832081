// Stand-in for the ads SDK (not the real library): an ad size (width x height); m is its text.
package b.f.b.b.a;

public final class g_2 {
    private final int width;
    private final int height;
    public final String m;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
        this.m = width + "x" + height;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof g_2 && ((g_2) obj).width == width && ((g_2) obj).height == height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }

    @Override
    public String toString() {
        return m;
    }
}
