// Stand-in for a library object that queues a follow-up action.
package app.actions;

import app.queue.TaskQueue;

public final class ActionHolder {
    public final TaskQueue queue;

    public ActionHolder(TaskQueue queue) {
        this.queue = queue;
    }
}
