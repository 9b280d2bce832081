package b.f.a;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.AdSize;

@Deprecated
public final class c_2 {

    @RecentlyNonNull
    public static final c_2 a = new c_2(-1, -2, "mb");

    @RecentlyNonNull
    public static final c_2 b = new c_2(320, 50, "mb");

    @RecentlyNonNull
    public static final c_2 c = new c_2(300, 250, "as");

    @RecentlyNonNull
    public static final c_2 d = new c_2(468, 60, "as");

    @RecentlyNonNull
    public static final c_2 e = new c_2(728, 90, "as");

    @RecentlyNonNull
    public static final c_2 f = new c_2(160, 600, "as");

    public final AdSize g;

    /**
     * The string argument is not stored. Only the two ints reach AdSize, so instances differing only
     * in that string are equal.
     */
    public c_2(int i, int i1, String s) {
        AdSize g_ = new AdSize(i, i1);
        this.g = g_;
    }

    @Override
    @RecentlyNonNull
    public String toString() {
        return this.g.text;
    }

    public c_2(@RecentlyNonNull AdSize g1) {
        this.g = g1;
    }

    /**
     * equals and hashCode both defer to g, which keeps them consistent. An object of another type
     * is never equal.
     */
    @Override
    public boolean equals(@RecentlyNonNull Object obj) {
        if (!(obj instanceof c_2)) {
            return false;
        }
        c_2 c_ = (c_2) obj;
        return this.g.equals(c_.g);
    }

    @Override
    public int hashCode() {
        return this.g.hashCode();
    }
}
