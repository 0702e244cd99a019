// Stand-in for an analytics library's event name lists.
package app.events;

import collections.NameSet;

public final class AnalyticsEvents {
    public static NameSet excludedNames = new NameSet();
}
