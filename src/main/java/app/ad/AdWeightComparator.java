package app.ad;

import com.github.shadowsocks.turbo.db.Ad;

import java.util.Comparator;

/**
 * Orders ads by descending weight.
 */
public final class AdWeightComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((Ad) second).getWei(), ((Ad) first).getWei());
    }
}
