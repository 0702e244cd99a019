// Stand-in for a support library's notification check; hands on to androidx.core.
package app.activity;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public final class NotificationChecker {
    public final NotificationManagerCompat manager;

    public NotificationChecker(Context context) {
        this.manager = NotificationManagerCompat.from(context);
    }
}
