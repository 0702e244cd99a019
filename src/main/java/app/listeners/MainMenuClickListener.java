/*
 * Handles taps on the main menu, and the action code fixed at construction chooses the branch. Six
 * of the eight branches play the click effect, run two g_2 objects on the tapped view and post a
 * MainPageDelayedAction through a Handler made during the click, so the screen change happens 800
 * ms later on the click's thread. Actions 1 and 2 act at once: they are the two resume prompt
 * buttons that MainPageDelayedAction step 3 installs. Static MainPage state such as interstitialAd
 * is read here and is shared with the delayed steps and with PlayAdCallback.
 */
package app.listeners;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.quarelia.bridator.game.Play;
import com.quarelia.bridator.principal.MainPage;

import java.util.Random;

import h3.g_2;
import app.prefs.AppPrefs;

public final class MainMenuClickListener implements View.OnClickListener {
    /**
     * Branch selector set at construction. Values 0 to 6 have their own case, and any other value
     * falls to the default branch, which leads to delayed step 5.
     */
    public final int action;
    /**
     * Activity whose views, sounds and activity launches every branch uses.
     */
    public final MainPage page;

    public MainMenuClickListener(MainPage page, int action) {
        this.action = action;
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        MainPage p = page;
        switch (action) {
            case 0: {
                MainPage.playEffect(p, 2131689473);
                // Two particle bursts on the pressed button before the delayed action
                g_2 firstBurst = new g_2(p, 100, 2131230925, 1000L);
                firstBurst.i();
                firstBurst.j();
                firstBurst.h();
                firstBurst.g(new AccelerateInterpolator());
                firstBurst.f(view, 80);
                g_2 secondBurst = new g_2(p, 100, 2131230926, 1000L);
                secondBurst.i();
                secondBurst.j();
                secondBurst.h();
                secondBurst.g(new AccelerateInterpolator());
                secondBurst.f(view, 80);
                // Action 0 leads to delayed step 3. That step opens SemInternet when offline, and
                // otherwise shows the resume prompt or starts a new game.
                new Handler().postDelayed(new MainPageDelayedAction(p, 3), 800L);
                break;
            }
            // Action 1 is set on playButton by MainPageDelayedAction step 3. It undoes that step:
            // the exit layout is hidden and the three mode layouts are shown again.
            case 1: {
                MainPage.playEffect(p, 2131689473);
                p.exitLayout.setVisibility(View.GONE);
                p.modeLayoutOne.setVisibility(View.VISIBLE);
                p.modeLayoutTwo.setVisibility(View.VISIBLE);
                p.modeLayoutThree.setVisibility(View.VISIBLE);
                break;
            }
            // Action 2 is set on exitButton by delayed step 3, next to action 1. It calls
            // resetGame and stores a new random stage before play starts.
            case 2: {
                MainPage.playEffect(p, 2131689473);
                AppPrefs.resetGame(p.getApplicationContext());
                // nextInt(212) yields 0 to 211, so the stored stage lies in 1 to 212: a draw of 0
                // gives stage 1 and a draw of 211 gives stage 212.
                int level = new Random().nextInt(212) + 1;
                AppPrefs.setStage(p.getApplicationContext(), level);
                // While an interstitialAd is held, Play is not started here. The launch is left to
                // PlayAdCallback, whose a() and c() both start Play after settling the music.
                if (MainPage.interstitialAd != null) {
                    MainPage.stopMusic();
                    MainPage.interstitialAd.c(p);
                    MainPage.interstitialAd.b(new PlayAdCallback(p, p));
                } else {
                    // Request code 0 is the same one that PlayAdCallback.a() uses for this launch.
                    p.startActivityForResult(new Intent(p, Play.class), 0);
                }
                break;
            }
            case 3: {
                MainPage.playEffect(p, 2131689473);
                g_2 firstBurst = new g_2(p, 100, 2131230925, 1000L);
                firstBurst.i();
                firstBurst.j();
                firstBurst.h();
                firstBurst.g(new AccelerateInterpolator());
                firstBurst.f(view, 80);
                g_2 secondBurst = new g_2(p, 100, 2131230926, 1000L);
                secondBurst.i();
                secondBurst.j();
                secondBurst.h();
                secondBurst.g(new AccelerateInterpolator());
                secondBurst.f(view, 80);
                // Action 3 leads to delayed step 4, which starts Play without a resume check and
                // without a new stage.
                new Handler().postDelayed(new MainPageDelayedAction(p, 4), 800L);
                break;
            }
            case 4: {
                MainPage.playEffect(p, 2131689473);
                g_2 firstBurst = new g_2(p, 100, 2131230925, 1000L);
                firstBurst.i();
                firstBurst.j();
                firstBurst.h();
                firstBurst.g(new AccelerateInterpolator());
                firstBurst.f(view, 80);
                g_2 secondBurst = new g_2(p, 100, 2131230926, 1000L);
                secondBurst.i();
                secondBurst.j();
                secondBurst.h();
                secondBurst.g(new AccelerateInterpolator());
                secondBurst.f(view, 80);
                // Action 4 leads to delayed step 0, the HowToPlay screen.
                new Handler().postDelayed(new MainPageDelayedAction(p, 0), 800L);
                break;
            }
            case 5: {
                MainPage.playEffect(p, 2131689473);
                g_2 firstBurst = new g_2(p, 100, 2131230925, 1000L);
                firstBurst.i();
                firstBurst.j();
                firstBurst.h();
                firstBurst.g(new AccelerateInterpolator());
                firstBurst.f(view, 80);
                g_2 secondBurst = new g_2(p, 100, 2131230926, 1000L);
                secondBurst.i();
                secondBurst.j();
                secondBurst.h();
                secondBurst.g(new AccelerateInterpolator());
                secondBurst.f(view, 80);
                // Action 5 leads to delayed step 2, which shows a dialog only when the network is
                // available; the dialog's button goes to MainPageDialogListener.
                new Handler().postDelayed(new MainPageDelayedAction(p, 2), 800L);
                break;
            }
            case 6: {
                MainPage.playEffect(p, 2131689473);
                g_2 firstBurst = new g_2(p, 100, 2131230925, 1000L);
                firstBurst.i();
                firstBurst.j();
                firstBurst.h();
                firstBurst.g(new AccelerateInterpolator());
                firstBurst.f(view, 80);
                g_2 secondBurst = new g_2(p, 100, 2131230926, 1000L);
                secondBurst.i();
                secondBurst.j();
                secondBurst.h();
                secondBurst.g(new AccelerateInterpolator());
                secondBurst.f(view, 80);
                // Action 6 leads to delayed step 1, the Setting screen.
                new Handler().postDelayed(new MainPageDelayedAction(p, 1), 800L);
                break;
            }
            default: {
                MainPage.playEffect(p, 2131689473);
                g_2 firstBurst = new g_2(p, 100, 2131230925, 1000L);
                firstBurst.i();
                firstBurst.j();
                firstBurst.h();
                firstBurst.g(new AccelerateInterpolator());
                firstBurst.f(view, 80);
                g_2 secondBurst = new g_2(p, 100, 2131230926, 1000L);
                secondBurst.i();
                secondBurst.j();
                secondBurst.h();
                secondBurst.g(new AccelerateInterpolator());
                secondBurst.f(view, 80);
                // Any other action leads to delayed step 5, which has no case of its own there and
                // so opens Options.
                new Handler().postDelayed(new MainPageDelayedAction(p, 5), 800L);
                break;
            }
        }
    }
}
