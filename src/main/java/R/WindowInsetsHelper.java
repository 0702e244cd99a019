package R;

import android.app.Activity;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Hands the insets of an activity's content view to a listener.
 */
public final class WindowInsetsHelper {

    public static void applyInsetsListener(Activity activity, OnApplyWindowInsetsListener listener) {
        activity.findViewById(android.R.id.content).setOnApplyWindowInsetsListener((v, insets) ->
                listener.onApplyWindowInsets(v, WindowInsetsCompat.toWindowInsetsCompat(insets)).toWindowInsets());
    }
}
