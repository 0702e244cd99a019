package app.callbacks;

import android.content.Context;

import com.quarelia.bridator.R;
import com.quarelia.bridator.game.Play;

import app.prefs.AppPrefs;

import U0.n_2;

/**
 * Reward listener of the rewarded ad: kind 12 refills a running round's hints (target Play), kind
 * 14 the saved hints (target MainPage). Kind 8 is a queued action that takes no reward.
 */
public final class ActionListener implements n_2 {
    public final int kind;
    public final Object target;

    public ActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // U0.n_2
    public final void a() {
        if (kind != 12 && kind != 14) {
            return;
        }
        Context context = (Context) target;
        int hints = context.getResources().getInteger(R.integer.hint_limit);
        AppPrefs.setHints(context.getApplicationContext(), hints);
        if (kind == 12) {
            Play.hintCount = hints;
            ((Play) target).updateHud();
        }
    }
}
