// Stand-in for the lifecycle registry of a lifecycle library; keeps the events it is handed.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public final class s_2 {
    public final List<k_2> events = new ArrayList<>();

    public void d(k_2 event) {
        events.add(event);
    }
}
