// Stand-in for Firebase remote config's set of update listeners.
package C0;

import java.util.LinkedHashSet;

public final class e_2 {
    public final LinkedHashSet<Object> r = new LinkedHashSet<>();

    /** Starts listening for updates; there are none here. */
    public final void c() {
    }
}
