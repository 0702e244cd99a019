// Stand-in for an analytics library's event name mapping.
package measurement;

public final class EventNameMapper {
    public static String[] sourceNames = {};
    public static String[] targetNames = {};

    // The name at the same index in to as name in from; null when from lacks it.
    public static String map(String name, String[] from, String[] to) {
        int count = Math.min(from.length, to.length);
        for (int i = 0; i < count; i++) {
            if (from[i].equals(name)) {
                return to[i];
            }
        }
        return null;
    }
}
