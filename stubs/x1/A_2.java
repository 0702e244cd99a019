// Stand-in for an ads library's thread check.
package x1;

import android.os.Looper;

public final class A_2 {
    // Throws with the given message unless called on the main thread.
    public static void d(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
