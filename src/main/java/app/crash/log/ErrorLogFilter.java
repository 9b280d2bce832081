package app.crash.log;

import java.io.File;
import java.io.FilenameFilter;

public final class ErrorLogFilter implements FilenameFilter {
    @Override // java.io.FilenameFilter
    public boolean accept(File file, String str) {
        // Matches names such as "error_log_123.json", the form that ErrorLog(String) produces.
        return str.matches(String.format("^%s[0-9]+.json$", "error_log_"));
    }
}
