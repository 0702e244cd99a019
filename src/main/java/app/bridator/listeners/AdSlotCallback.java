/*
 * Routes the two overridden f1.b_2 methods into the rewardedAd field of the activity given at
 * construction. Method d casts the object it receives to hd and stores it, and method b stores
 * null.
 */
package app.bridator.listeners;

import android.view.View;

import com.google.android.gms.internal.ads.hd;
import com.quarelia.bridator.game.Play;
import com.quarelia.bridator.principal.MainPage;

import U0.j_2;

import f1.b_2;

import h.h_2;

/**
 * Type 0 targets Play.rewardedAd; any other type targets MainPage.rewardedAd. A failure on Play
 * also hides the hint button.
 */
public final class AdSlotCallback extends b_2 {
    public final int type;
    /**
     * Cast to Play or MainPage on each call according to type, so a type that does not match the
     * activity's class throws ClassCastException.
     */
    public final h_2 target;

    public AdSlotCallback(h_2 activity, int type) {
        super();
        this.type = type;
        this.target = activity;
    }

    @Override // f1.b_2
    public final void b(j_2 loadError) {
        if (this.type == 0) {
            ((Play) this.target).rewardedAd = null;
            ((Play) this.target).hintButton.setVisibility(View.INVISIBLE);
        } else {
            ((MainPage) this.target).rewardedAd = null;
        }
    }

    @Override // f1.b_2
    public final void d(Object ad) {
        // Uses the same type test as b, so both methods always write to the same activity's field.
        if (this.type == 0) {
            ((Play) this.target).rewardedAd = (hd) ad;
        } else {
            ((MainPage) this.target).rewardedAd = (hd) ad;
        }
    }
}
