// Stand-in for the ads SDK's rewarded ad: every load succeeds, showing reports shown, the reward, then dismissed.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import U0.e_2;
import U0.n_2;
import U0.s_2;

import f1.b_2;

public final class hd {
    public final Holder c = new Holder();

    /** Where the full-screen callback is set. */
    public static final class Holder {
        public s_2 q;
    }

    public static void a(Context context, String unitId, e_2 request, b_2 loadCallback) {
        hd ad = new hd();
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.d(ad));
    }

    /** Shows the ad. */
    public final void b(Activity activity, n_2 rewardListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (c.q != null) c.q.e();
            rewardListener.a();
            if (c.q != null) c.q.a();
        });
    }
}
