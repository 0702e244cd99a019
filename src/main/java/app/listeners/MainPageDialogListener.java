/*
 * Handles a click on a main page dialog button, branching on the code stored at construction
 * rather than on the index of the clicked button. Code 0 starts the reward flow, and any other
 * code only plays the click effect.
 */
package app.listeners;

import android.content.DialogInterface;

import com.google.android.gms.internal.ads.hd;
import com.quarelia.bridator.principal.MainPage;

import app.callbacks.ActionListener;
import app.bridator.listeners.DelayedAction;

public final class MainPageDialogListener implements DialogInterface.OnClickListener {
    public final int which;
    public final MainPage page;

    public MainPageDialogListener(MainPage page, int which) {
        this.which = which;
        this.page = page;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MainPage p = page;
        switch (this.which) {
            case 0: {
                // When rewardedAd is null the click has no effect here. DelayedAction step 3 is
                // attached before b(...) is called.
                if (p.rewardedAd != null) {
                    MainPage.stopMusic();
                    hd ad = p.rewardedAd;
                    // DelayedAction here is the class from app.bridator.listeners, not
                    // MainPageDelayedAction from this package.
                    DelayedAction action = new DelayedAction(p, 3);
                    ad.c.q = action;
                    ad.b(p, new ActionListener(14, p));
                }
                break;
            }
            default: {
                MainPage.playEffect(p, 2131689473);
                break;
            }
        }
    }
}
