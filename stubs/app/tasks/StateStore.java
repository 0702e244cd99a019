// Stand-in for the per-holder store of a support library's state holder.
package app.tasks;

public final class StateStore {
}
