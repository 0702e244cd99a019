// Stand-in for a crash-reporting library's custom key/value map.
package app.reporting;

import java.util.HashMap;
import java.util.Map;

public final class ValueMap {
    public final Map<String, String> values = new HashMap<>();
}
