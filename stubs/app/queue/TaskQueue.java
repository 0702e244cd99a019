// Stand-in for a library's task queue; keeps what is queued, in order.
package app.queue;

import java.util.ArrayList;
import java.util.List;

public final class TaskQueue {
    public final List<Object> items = new ArrayList<>();

    public synchronized void enqueue(Object item) {
        items.add(item);
    }
}
