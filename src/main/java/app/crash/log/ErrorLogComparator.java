package app.crash.log;

import java.util.Comparator;

/**
 * Sorts newest first: the second timestamp is compared to the first, so 20 comes before 10.
 */
public final class ErrorLogComparator implements Comparator {
    @Override // java.util.Comparator
    public int compare(Object first, Object second) {
        ErrorLog firstLog = (ErrorLog) first;
        ErrorLog secondLog = (ErrorLog) second;
        if (firstLog.timestamp == null) {
            return -1;
        }
        Long otherTimestamp = secondLog.timestamp;
        return otherTimestamp == null ? 1 : otherTimestamp.compareTo(firstLog.timestamp);
    }
}
