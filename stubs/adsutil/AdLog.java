// Stand-in for an ads library's logger.
package adsutil;

import android.util.Log;

public final class AdLog {
    public static void log(String message) {
        Log.w("Ads", message);
    }
}
