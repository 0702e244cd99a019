/*
 * Pads a view by the system bars' insets and passes the same insets on;
 * WindowInsetsHelper.applyInsetsListener can attach it to an activity's content view.
 */
package R;

import android.app.Activity;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps a screen's content clear of the system bars by padding it with their insets.
 */
public final class ActivityInitCallback implements OnApplyWindowInsetsListener {
    public final Activity activity;
    public final int kind;

    public ActivityInitCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // setPadding replaces any padding the view had, so each new insets pass resets the padding
        // rather than adding to it.
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }
}
