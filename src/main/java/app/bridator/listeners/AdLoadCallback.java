/*
 * Stores or clears the static MainPage.interstitialAd slot from the two overridden f1.b_2 methods.
 * Method d casts the object it receives to a_2 and stores it, and method b sets the slot to null.
 * Every value of type takes the same branch, so type changes nothing in either method.
 */
package app.bridator.listeners;

import com.quarelia.bridator.principal.MainPage;

import U0.j_2;

import f1.a_2;
import f1.b_2;

public final class AdLoadCallback extends b_2 {
    /**
     * Kept from the constructor; both methods switch on it, but each case does the same thing.
     */
    public final int type;

    public AdLoadCallback(int type) {
        super();
        this.type = type;
    }

    @Override // f1.b_2
    public final void b(j_2 loadError) {
        switch (this.type) {
            case 0:
                // The j_2 argument is never read, so any call clears the slot.
                MainPage.interstitialAd = null;
                return;
            case 1:
                MainPage.interstitialAd = null;
                return;
            case 2:
                MainPage.interstitialAd = null;
                return;
            default:
                MainPage.interstitialAd = null;
                return;
        }
    }

    @Override // f1.b_2
    public final void d(Object ad) {
        switch (this.type) {
            case 0:
                // The cast throws ClassCastException when the object is not an a_2, and the slot
                // then keeps its old value.
                MainPage.interstitialAd = (a_2) ad;
                return;
            case 1:
                MainPage.interstitialAd = (a_2) ad;
                return;
            case 2:
                MainPage.interstitialAd = (a_2) ad;
                return;
            default:
                MainPage.interstitialAd = (a_2) ad;
                return;
        }
    }
}
