/*
 * Swapping the arguments to compareValues sorts heavier ads first; because null counts as
 * smallest, ads with null weight end last.
 */
package app.ad;

import com.github.shadowsocks.turbo.db.Ad;

import java.util.Comparator;

/**
 * Orders ads by descending weight.
 */
public final class AdWeightComparator implements Comparator<Ad> {
    @Override
    public final int compare(Ad first, Ad second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(second.getWei(), first.getWei());
    }
}
