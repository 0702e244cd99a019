// Stand-in for a support library's host whose options menu is rebuilt.
package app.compat;

public interface ActivityHost {
    void invalidateOptionsMenu();
}
