// Stand-in for the owner type of a support library's state holder.
package app.tasks;

public interface StateOwner {
}
