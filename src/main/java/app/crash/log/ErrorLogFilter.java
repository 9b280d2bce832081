/*
 * Accepts error_log_ file names followed by digits and .json, the names that ErrorLog creates.
 */
package app.crash.log;

import java.io.File;
import java.io.FilenameFilter;

public final class ErrorLogFilter implements FilenameFilter {
    @Override // java.io.FilenameFilter
    public boolean accept(File dir, String name) {
        return name.matches(String.format("^%s[0-9]+.json$", "error_log_"));
    }
}
