/*
 * Carries out a main menu choice after MainMenuClickListener's delay, with the step given at
 * construction choosing the work. Simple steps store an intent in the static MainPage.homeIntent
 * and open the HowToPlay, Setting or Options screen. Steps 2, 3 and 4 check the network first and
 * open SemInternet when offline. Step 3 reads the saved "resume" value to choose between a resume
 * prompt and a fresh game, and games start directly only when no interstitialAd is held.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.quarelia.bridator.game.Play;
import com.quarelia.bridator.info.HowToPlay;
import com.quarelia.bridator.principal.MainPage;
import com.quarelia.bridator.principal.Options;
import com.quarelia.bridator.principal.Setting;
import com.quarelia.bridator.utility.SemInternet;

import java.util.Random;

import app.bridator.listeners.DialogShowListener;
import app.prefs.AppPrefs;

public final class MainPageDelayedAction implements Runnable {
    /**
     * Selects the branch in run(). Steps 0 to 4 are explicit, and every other value opens Options.
     */
    public final int step;
    public final MainPage page;

    public MainPageDelayedAction(MainPage page, int step) {
        this.step = step;
        this.page = page;
    }

    @Override
    public final void run() {
        MainPage p = page;
        switch (step) {
            case 0: {
                // homeIntent is a static field on MainPage, so each step overwrites whatever
                // intent an earlier step left there.
                MainPage.homeIntent = new Intent(p, HowToPlay.class);
                // If the target activity is already in the task, the activities above it are
                // finished instead of a second copy being stacked.
                MainPage.homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                p.startActivity(MainPage.homeIntent);
                break;
            }
            case 1: {
                MainPage.homeIntent = new Intent(p, Setting.class);
                MainPage.homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                p.startActivity(MainPage.homeIntent);
                break;
            }
            case 2: {
                // The dialog's button uses MainPageDialogListener with which = 0. That listener
                // acts only when p.rewardedAd is set.
                if (MainPage.isNetworkAvailable(p)) {
                    // params is the builder's own field r, and all values are written into it
                    // before builder.f() is called.
                    String title = p.getString(2131755058);
                    String message = p.getString(2131755062);
                    B.j_2 builder = new B.j_2(p);
                    h.b_2 params = builder.r;
                    params.g = message;
                    params.e = title;
                    params.c = 2131230867;
                    String buttonText = p.getString(2131755059);
                    MainPageDialogListener listener = new MainPageDialogListener(p, 0);
                    params.l = buttonText;
                    params.m = listener;
                    h.e_2 dialog = builder.f();
                    // The show listener is attached before show() so that it is in place when the
                    // dialog appears.
                    dialog.setOnShowListener(new DialogShowListener(dialog, 3));
                    dialog.show();
                    break;
                } else {
                    MainPage.homeIntent = new Intent(p, SemInternet.class);
                    MainPage.homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    p.startActivity(MainPage.homeIntent);
                    break;
                }
            }
            case 3: {
                if (MainPage.isNetworkAvailable(p)) {
                    // A saved game exists: ask whether to resume it
                    if (AppPrefs.getPrefs(p.getApplicationContext()).getInt("resume", MainPage.timeLimit) != MainPage.timeLimit) {
                        MainPage.playEffect(p, 2131689473);
                        p.modeLayoutOne.setVisibility(View.GONE);
                        p.modeLayoutTwo.setVisibility(View.GONE);
                        p.modeLayoutThree.setVisibility(View.GONE);
                        p.exitLayout.setVisibility(View.VISIBLE);
                        // These replace the buttons' current click listeners. The next playButton
                        // tap undoes this prompt (action 1), and an exitButton tap starts a fresh
                        // game (action 2).
                        p.playButton.setOnClickListener(new MainMenuClickListener(p, 1));
                        p.exitButton.setOnClickListener(new MainMenuClickListener(p, 2));
                        break;
                    } else {
                        AppPrefs.resetGame(p.getApplicationContext());
                        // nextInt(201) + 1 gives a stage from 1 to 201, a narrower range than the
                        // 1 to 212 used by MainMenuClickListener action 2.
                        AppPrefs.setStage(p.getApplicationContext(), new Random().nextInt(201) + 1);
                        if (MainPage.interstitialAd != null) {
                            MainPage.stopMusic();
                            MainPage.interstitialAd.c(p);
                            MainPage.interstitialAd.b(new PlayAdCallback(p, p));
                            break;
                        } else {
                            // Request code 0 matches PlayAdCallback.a(). Step 4 below uses plain
                            // startActivity instead, so no result comes back from that launch.
                            p.startActivityForResult(new Intent(p, Play.class), 0);
                            break;
                        }
                    }
                } else {
                    MainPage.homeIntent = new Intent(p, SemInternet.class);
                    MainPage.homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    p.startActivity(MainPage.homeIntent);
                    break;
                }
            }
            case 4: {
                // Step 4 skips the resume check and the stage reset that step 3 performs.
                if (MainPage.isNetworkAvailable(p)) {
                    if (MainPage.interstitialAd != null) {
                        MainPage.stopMusic();
                        MainPage.interstitialAd.c(p);
                        MainPage.interstitialAd.b(new PlayAdCallback(p, p));
                        break;
                    } else {
                        p.startActivity(new Intent(p, Play.class));
                        break;
                    }
                } else {
                    MainPage.homeIntent = new Intent(p, SemInternet.class);
                    MainPage.homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    p.startActivity(MainPage.homeIntent);
                    break;
                }
            }
            default: {
                // Reached for step 5 from MainMenuClickListener's default branch, and for any
                // other unmatched step.
                MainPage.homeIntent = new Intent(p, Options.class);
                MainPage.homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                p.startActivity(MainPage.homeIntent);
                break;
            }
        }
    }
}
