/*
 * Accepts crash_log_ file names followed by digits and .json, used when listing stored crash
 * reports.
 */
package app.crash;

import java.io.File;
import java.io.FilenameFilter;

public final class CrashLogFilter implements FilenameFilter {
    @Override // java.io.FilenameFilter
    public boolean accept(File dir, String name) {
        return name.matches(String.format("^%s[0-9]+.json$", "crash_log_"));
    }
}
