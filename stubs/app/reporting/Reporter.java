// Stand-in for a crash-reporting library's key/value reporter.
package app.reporting;

import java.util.Map;

public interface Reporter {
    void report(String key, Map<String, String> values, long revision);
}
