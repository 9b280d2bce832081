package app.crash.log;

import java.util.Comparator;

/**
 * Sorts newest first: the second timestamp is compared to the first, so 20 comes before 10.
 */
public final class ErrorLogComparator implements Comparator {
    @Override // java.util.Comparator
    public int compare(Object first, Object second) {
        ErrorLog errorLog = (ErrorLog) first;
        ErrorLog errorLog2 = (ErrorLog) second;
        if (errorLog.timestamp == null) {
            return -1;
        }
        Long otherTimestamp = errorLog2.timestamp;
        return otherTimestamp == null ? 1 : otherTimestamp.compareTo(errorLog.timestamp);
    }
}
