// Stand-in for an ads library's logger.
package e1;

import android.util.Log;

public final class g_2 {
    public static void d(String message) {
        Log.d("Ads", message);
    }

    public static void k(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
