/*
 * Orders error logs newest first by timestamp. Given 300 then 500, compare returns a positive
 * value, which places 500 first.
 */
package app.crash.log;

import java.util.Comparator;

public final class ErrorLogComparator implements Comparator<ErrorLog> {
    @Override // java.util.Comparator
    public int compare(ErrorLog first, ErrorLog second) {
        if (first.timestamp == null) {
            return -1;
        }
        Long otherTimestamp = second.timestamp;
        return otherTimestamp == null ? 1 : otherTimestamp.compareTo(first.timestamp);
    }
}
