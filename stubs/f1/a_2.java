// Stand-in for the ads SDK's interstitial ad: every load succeeds, showing reports shown, then dismissed.
package f1;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import U0.e_2;
import U0.s_2;

public final class a_2 {
    public s_2 callback;

    public static void a(Context context, String unitId, e_2 request, b_2 loadCallback) {
        a_2 ad = new a_2();
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.d(ad));
    }

    /** Sets the callback of the showing. */
    public final void b(s_2 fullScreenCallback) {
        callback = fullScreenCallback;
    }

    /** Shows the ad; the callback set after this call hears it. */
    public final void c(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.e();
            callback.a();
        });
    }
}
