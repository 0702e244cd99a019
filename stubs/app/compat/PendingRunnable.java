// Stand-in for a support library's one-shot pending task.
package app.compat;

public final class PendingRunnable {
    public Runnable runnable;

    public PendingRunnable(Runnable runnable) {
        this.runnable = runnable;
    }
}
