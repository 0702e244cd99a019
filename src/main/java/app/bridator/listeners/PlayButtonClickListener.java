/*
 * Handles the button clicks on the Play screen, chosen by type. Type 0 asks through a dialog; 1
 * and 2 toggle music and sound and save the choice; 3 spends a hint to reveal a point not yet
 * found; 4 saves and returns to MainPage. Any other type pauses or resumes the round. Pausing
 * cancels the GameTimer and saves state, and resuming reloads state and starts a new GameTimer
 * from Play.resumeTime. play.isPaused records which of the two ran last, so the two steps
 * alternate.
 */
package app.bridator.listeners;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import com.quarelia.bridator.R;
import com.quarelia.bridator.game.Play;
import com.quarelia.bridator.principal.MainPage;

import java.util.Iterator;

import level.TargetPoint;
import app.prefs.AppPrefs;

public final class PlayButtonClickListener implements View.OnClickListener {
    public final int type;
    public final Play play;

    public PlayButtonClickListener(Play play, int type) {
        this.type = type;
        this.play = play;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Play play = this.play;
        switch (this.type) {
            case 0: {
                MainPage.playEffect(play, R.raw.clunk);
                String title = play.getString(R.string.app_name);
                String message = play.getString(R.string.exit_text);
                // The dialog is built through B.j_2 by filling its r parameters with the message,
                // the title and a single positive button wired to DialogClickListener type 1.
                B.j_2 builder = new B.j_2(play);
                h.b_2 alertParams = builder.r;
                alertParams.g = message;
                alertParams.e = title;
                alertParams.c = 2131230867;
                String yesText = play.getString(R.string.yes);
                DialogClickListener dialogClickListener = new DialogClickListener(play, 1);
                alertParams.l = yesText;
                alertParams.m = dialogClickListener;
                h.e_2 dialog = builder.f();
                // DialogShowListener type 2 is attached before show(), so it runs when the dialog
                // appears.
                dialog.setOnShowListener(new DialogShowListener(dialog, 2));
                dialog.show();
                return;
            }
            case 1: {
                MainPage.playEffect(play, R.raw.clunk);
                // musicOn is flipped first, and its new value decides between starting track 1 and
                // stopping music.
                boolean enabled = !play.musicOn;
                play.musicOn = enabled;
                if (enabled) {
                    // Turning music on starts musicTracks[1] from the beginning and loops it.
                    MainPage.musicPlayer = MediaPlayer.create(play, MainPage.musicTracks[1]);
                    MainPage.musicPlayer.start();
                    MainPage.currentTrack = MainPage.musicTracks[1];
                    MainPage.musicPlayer.setLooping(true);
                    play.musicToggle.setImageResource(2131230871);
                } else {
                    MainPage.stopMusic();
                    play.musicToggle.setImageResource(2131230873);
                }
                // The new setting is saved to preferences after the UI has been updated.
                AppPrefs.setMusic(play.getApplicationContext(), play.musicOn);
                return;
            }
            case 2: {
                MainPage.playEffect(play, R.raw.clunk);
                boolean enabled = !play.soundOn;
                play.soundOn = enabled;
                if (enabled) {
                    play.soundToggle.setImageResource(2131230855);
                } else {
                    play.soundToggle.setImageResource(2131230872);
                }
                AppPrefs.setSound(play.getApplicationContext(), play.soundOn);
                return;
            }
            case 3: {
                // With no hints left, the sorry sound plays and shareButton fades; nothing is
                // revealed.
                int hints = Play.hintCount;
                if (hints > 0) {
                    try {
                        // The count is lowered before the search, so the hint is spent even if the
                        // search finds nothing.
                        Play.hintCount = hints - 1;
                        // Reveal the first point that has not been marked yet
                        TargetPoint point;
                        Iterator<TargetPoint> it = play.currentLevel.points.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                // If every point is already found, point stays null. The
                                // dereference below then throws, and the catch returns with the
                                // hint already counted down.
                                point = null;
                                break;
                            }
                            point = it.next();
                            if (!point.found) {
                                // Setting found here stops a later hint from choosing the same
                                // point.
                                point.found = true;
                                break;
                            }
                        }
                        play.currentPoint = point;
                        play.solvedPoints.add(point.id);
                        // State is saved right after the point is marked and added to
                        // solvedPoints, before the display is updated.
                        play.saveState();
                        play.showFoundPoint(play.currentPoint, true);
                        play.updateHud();
                        if (Play.hintCount == 0) {
                            play.hintButton.setVisibility(View.VISIBLE);
                            play.hintButton.startAnimation(MainPage.introAnimation);
                            return;
                        } else {
                            play.hintButton.setVisibility(View.INVISIBLE);
                            return;
                        }
                    } catch (Exception ignored) {
                        return;
                    }
                } else {
                    MainPage.playEffect(play, R.raw.sorry);
                    play.shareButton.startAnimation(MainPage.fadeAnimation);
                    return;
                }
            }
            case 4: {
                MainPage.playEffect(play, R.raw.clunk);
                MainPage.stopMusic();
                play.restartButton.startAnimation(MainPage.fadeAnimation);
                // The timer is cancelled and state saved before leaving, so the countdown does not
                // keep running behind MainPage.
                play.timerTask.cancel();
                play.saveState();
                Intent intent = new Intent(play, MainPage.class);
                MainPage.homeIntent = intent;
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                play.startActivity(MainPage.homeIntent);
                return;
            }
            default:
                MainPage.playEffect(play, R.raw.clunk);
                // isPaused false means the round is running. This branch pauses it by stopping the
                // timer, saving state, hiding the boards and disabling the controls.
                if (!play.isPaused) {
                    play.timerTask.cancel();
                    play.saveState();
                    play.menuButton.setImageResource(R.drawable.playicon);
                    play.menuButton.startAnimation(MainPage.introAnimation);
                    play.bonusIcon.startAnimation(MainPage.introAnimation);
                    play.leftBoard.setVisibility(View.GONE);
                    play.infoIcon.setVisibility(View.GONE);
                    play.rightBoard.setVisibility(View.GONE);
                    play.overlayLayout.setVisibility(View.VISIBLE);
                    play.shareButton.setEnabled(false);
                    play.hintButton.setEnabled(false);
                    play.musicToggle.setEnabled(false);
                    play.soundToggle.setEnabled(false);
                    play.leftImage.setEnabled(false);
                    play.rightImage.setEnabled(false);
                    play.isPaused = !play.isPaused;
                    return;
                }
                // Resume path: state is reloaded and a new GameTimer starts from resumeTime, the
                // milliseconds left at the last tick before the pause.
                play.loadState();
                (play.timerTask = new GameTimer(play, Play.resumeTime)).start();
                play.menuButton.setImageResource(R.drawable.pauseicon);
                play.menuButton.clearAnimation();
                play.bonusIcon.clearAnimation();
                play.leftBoard.setVisibility(View.VISIBLE);
                play.infoIcon.setVisibility(View.VISIBLE);
                play.rightBoard.setVisibility(View.VISIBLE);
                play.overlayLayout.setVisibility(View.GONE);
                play.shareButton.setEnabled(true);
                play.hintButton.setEnabled(true);
                play.musicToggle.setEnabled(true);
                play.soundToggle.setEnabled(true);
                play.leftImage.setEnabled(true);
                play.rightImage.setEnabled(true);
                // Flipping the flag after each branch makes the next click take the other path.
                play.isPaused = !play.isPaused;
                return;
        }
    }
}
