// Stand-in for the emoji font load callback of a support library.
package app.emoji;

public interface LoadCallback {
    void onSuccess(LoadResult result);

    void onFailure(Throwable error);
}
