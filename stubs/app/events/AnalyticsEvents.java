// Stand-in for an analytics library's event name lists.
package app.events;

import collections.NameSet;

public final class AnalyticsEvents {
    public static final NameSet excludedNames = new NameSet();
}
