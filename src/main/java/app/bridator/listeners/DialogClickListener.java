/*
 * Handles dialog buttons on the Play screen. Type 0 resumes the game: it restores saved state,
 * starts a new GameTimer from Play.resumeTime and shows or hides the hint button depending on the
 * hints left. Any other type cancels the timer and saves state. It then shows a loaded rewarded
 * ad, or, when none is loaded, requests one and restarts the timer.
 */
package app.bridator.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.gms.internal.ads.hd;
import com.quarelia.bridator.R;
import com.quarelia.bridator.game.Play;
import com.quarelia.bridator.principal.MainPage;

import app.callbacks.ActionListener;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Play play;

    public DialogClickListener(Play play, int type) {
        this.type = type;
        this.play = play;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        Play play = this.play;
        switch (this.type) {
            case 0:
                MainPage.playEffect(play, R.raw.clunk);
                // Hidden first, then shown again below only if no hints remain.
                play.hintButton.setVisibility(View.INVISIBLE);
                play.loadState();
                (play.timerTask = new GameTimer(play, Play.resumeTime)).start();
                if (Play.hintCount == 0) {
                    play.hintButton.setVisibility(View.VISIBLE);
                    play.hintButton.startAnimation(MainPage.introAnimation);
                } else {
                    play.hintButton.setVisibility(View.INVISIBLE);
                }
                return;
            default:
                play.timerTask.cancel();
                play.saveState();
                // When an ad is loaded, music stops and a DelayedAction type 1 is attached before
                // the ad is shown. With no ad, a reload is requested and the clock goes on.
                if (play.rewardedAd != null) {
                    MainPage.stopMusic();
                    hd ad = play.rewardedAd;
                    ad.c.q = new DelayedAction(play, 1);
                    // On this path the timer stays cancelled. The activity and an ActionListener
                    // of type 12 are handed to the ad's b method.
                    ad.b(play, new ActionListener(12, play));
                    return;
                }
                play.loadRewardedAd();
                (play.timerTask = new GameTimer(play, Play.resumeTime)).start();
                return;
        }
    }
}
