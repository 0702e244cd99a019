// Stand-in for a support library's posted dispatcher.
package app.compat;

public final class ActionDispatcher {
    public final Runnable action;

    public ActionDispatcher(Runnable action) {
        this.action = action;
    }

    public static void dispatch(ActionDispatcher dispatcher) {
        dispatcher.action.run();
    }
}
