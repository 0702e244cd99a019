// Stand-in for an analytics library's set of names.
package collections;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class NameSet {
    private final Set<String> names;

    public NameSet(String... names) {
        this.names = new HashSet<>(Arrays.asList(names));
    }

    public boolean contains(String name) {
        return names.contains(name);
    }
}
