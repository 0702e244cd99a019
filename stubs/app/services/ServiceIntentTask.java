// Stand-in for a messaging library's intent being handled by its service.
package app.services;

import android.content.Intent;

public final class ServiceIntentTask {
    public final Intent intent;
    public final Source source = new Source();

    public ServiceIntentTask(Intent intent) {
        this.intent = intent;
    }

    // Completion holder of the task: keeps the result it is given.
    public static final class Source {
        public boolean done;
        public Object result;

        public synchronized void setResult(Object result) {
            this.result = result;
            this.done = true;
        }
    }
}
