// Stand-in for a library's completion callback.
package app.callbacks;

public interface Completion {
    void complete(Object value);
}
