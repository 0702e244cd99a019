// Stand-in for a support library's trace section labels.
package app.labels;

public final class TraceLabels {
    // Trace section names may hold at most 127 characters.
    public static String label(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }
}
