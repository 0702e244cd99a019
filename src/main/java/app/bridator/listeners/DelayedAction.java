/*
 * Runs follow-up work for the overridden U0.s_2 methods a, c and e, and type selects which screen
 * or object it acts on. For NextLevel it makes sure the first music track is looping when music is
 * enabled, then finishes the activity. For Play and MainPage it starts or keeps music and clears,
 * then reloads, the rewarded ad. For the mediation case it forwards to the r member of an It, and
 * for Splash it opens MainPage and loads ads. Every case shares the music state held in MainPage's
 * static player and currentTrack.
 */
package app.bridator.listeners;

import U0.s_2;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.RemoteException;
import android.view.View;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.It;
import com.quarelia.bridator.game.NextLevel;
import com.quarelia.bridator.game.Play;
import com.quarelia.bridator.principal.MainPage;
import com.quarelia.bridator.principal.Splash;

import app.prefs.AppPrefs;

import x1.A_2;

import e1.g_2;

import g1.j_2;

import h.h_2;

public final class DelayedAction extends s_2 {
    // 0 = NextLevel, 1 = Play, 2 = mediation adapter, 3 = MainPage, other = Splash
    public final int type;
    /**
     * Holds the activity, or for type 2 the j_2 listener. Each call casts it back according to
     * type, so the type must match the object's class.
     */
    public final Object target;

    public DelayedAction(h_2 activity, int type) {
        super();
        this.type = type;
        this.target = activity;
    }

    /**
     * The adapter argument is not stored; only the listener is kept, and case 2 later casts it to
     * It.
     */
    public DelayedAction(AbstractAdViewAdapter adapter, j_2 listener) {
        super();
        this.type = 2;
        this.target = listener;
    }

    @Override // U0.s_2
    public final void a() {
        switch (this.type) {
            case 0: {
                NextLevel level = (NextLevel) this.target;
                // With music disabled, any music is stopped. Otherwise the chain below makes sure
                // musicTracks[0] is playing.
                if (!AppPrefs.isMusicEnabled(level.getApplicationContext())) {
                    MainPage.stopMusic();
                } else if (MainPage.musicPlayer == null || !MainPage.musicPlayer.isPlaying()) {
                    MainPage.stopMusic();
                    int[] tracks = MainPage.musicTracks;
                    MainPage.musicPlayer = MediaPlayer.create(level, tracks[0]);
                    MainPage.musicPlayer.start();
                    MainPage.musicPlayer.setLooping(true);
                    MainPage.currentTrack = tracks[0];
                } else if (MainPage.musicPlayer.isPlaying() && MainPage.currentTrack != MainPage.musicTracks[0]) {
                    MainPage.stopMusic();
                    MainPage.musicPlayer = MediaPlayer.create(level, MainPage.musicTracks[0]);
                    MainPage.musicPlayer.start();
                    MainPage.musicPlayer.setLooping(true);
                    MainPage.currentTrack = MainPage.musicTracks[0];
                } else if (MainPage.musicPlayer.isPlaying() && MainPage.currentTrack == MainPage.musicTracks[1]) {
                    MainPage.stopMusic();
                    MainPage.musicPlayer = MediaPlayer.create(level, MainPage.musicTracks[0]);
                    MainPage.musicPlayer.start();
                    MainPage.musicPlayer.setLooping(true);
                    MainPage.currentTrack = MainPage.musicTracks[0];
                }
                // finish runs after every music branch, so the NextLevel activity always closes
                // here.
                level.finish();
                return;
            }
            case 1: {
                Play play = (Play) this.target;
                play.updateHud();
                // The hint button is shown and animated only when no hints remain.
                if (Play.hintCount == 0) {
                    play.hintButton.setVisibility(View.VISIBLE);
                    play.hintButton.startAnimation(MainPage.introAnimation);
                } else {
                    play.hintButton.setVisibility(View.INVISIBLE);
                }
                // Track 1 is started only when no player exists. An existing player, even one on
                // another track, is left as it is.
                if (play.musicOn && MainPage.musicPlayer == null) {
                    int[] tracks = MainPage.musicTracks;
                    MainPage.musicPlayer = MediaPlayer.create(play, tracks[1]);
                    MainPage.musicPlayer.start();
                    MainPage.musicPlayer.setLooping(true);
                    MainPage.currentTrack = tracks[1];
                }
                // Cleared before loadRewardedAd, the same order as the MainPage case below.
                play.rewardedAd = null;
                play.loadRewardedAd();
                return;
            }
            case 2: {
                // Forwards to listener.r.c(). A RemoteException from that call is logged through
                // g_2.k and not rethrown.
                It listener = (It) this.target;
                A_2.d("#008 Must be called on the main UI thread.");
                g_2.d("Adapter called onAdClosed.");
                try {
                    listener.r.c();
                } catch (RemoteException e) {
                    g_2.k("#007 Could not call remote method.", e);
                }
                return;
            }
            case 3: {
                MainPage page = (MainPage) this.target;
                if (AppPrefs.isMusicEnabled(page.getApplicationContext())) {
                    if (MainPage.musicPlayer == null) {
                        int[] tracks = MainPage.musicTracks;
                        MainPage.musicPlayer = MediaPlayer.create(page, tracks[0]);
                        MainPage.musicPlayer.start();
                        MainPage.musicPlayer.setLooping(true);
                        MainPage.currentTrack = tracks[0];
                    } else if (MainPage.musicPlayer.isPlaying() && MainPage.currentTrack != MainPage.musicTracks[0]) {
                        MainPage.stopMusic();
                        MainPage.musicPlayer = MediaPlayer.create(page, MainPage.musicTracks[0]);
                        MainPage.musicPlayer.start();
                        MainPage.musicPlayer.setLooping(true);
                        MainPage.currentTrack = MainPage.musicTracks[0];
                    }
                }
                // rewardedAd is cleared before loadRewardedAd() is called.
                page.rewardedAd = null;
                page.loadRewardedAd();
                return;
            }
            default: {
                Splash splash = (Splash) this.target;
                splash.startActivity(new Intent(splash, MainPage.class));
                splash.loadAds();
                return;
            }
        }
    }

    /**
     * For type 0, c repeats a's NextLevel music logic. Types 1 and 3 clear and reload the rewarded
     * ad, and type 1 also hides the hint button, but unlike a it neither updates the HUD nor
     * starts music. Only type 4 opens MainPage from Splash; type 2 and any type outside 0 to 4 do
     * nothing.
     */
    @Override // U0.s_2
    public void c() {
        Object target = this.target;
        int type = this.type;
        if (type == 0) {
            NextLevel level = (NextLevel) target;
            if (!AppPrefs.isMusicEnabled(level.getApplicationContext())) {
                MainPage.stopMusic();
            } else if (MainPage.musicPlayer == null || !MainPage.musicPlayer.isPlaying()) {
                MainPage.stopMusic();
                int[] tracks = MainPage.musicTracks;
                MainPage.musicPlayer = MediaPlayer.create(level, tracks[0]);
                MainPage.musicPlayer.start();
                MainPage.musicPlayer.setLooping(true);
                MainPage.currentTrack = tracks[0];
            } else {
                if (MainPage.musicPlayer.isPlaying() && MainPage.currentTrack != MainPage.musicTracks[0]) {
                    MainPage.stopMusic();
                    MainPage.musicPlayer = MediaPlayer.create(level, MainPage.musicTracks[0]);
                    MainPage.musicPlayer.start();
                    MainPage.musicPlayer.setLooping(true);
                    MainPage.currentTrack = MainPage.musicTracks[0];
                } else if (MainPage.musicPlayer.isPlaying() && MainPage.currentTrack == MainPage.musicTracks[1]) {
                    MainPage.stopMusic();
                    MainPage.musicPlayer = MediaPlayer.create(level, MainPage.musicTracks[0]);
                    MainPage.musicPlayer.start();
                    MainPage.musicPlayer.setLooping(true);
                    MainPage.currentTrack = MainPage.musicTracks[0];
                }
            }
            level.finish();
        } else if (type == 1) {
            ((Play) target).rewardedAd = null;
            ((Play) target).loadRewardedAd();
            ((Play) target).hintButton.setVisibility(View.INVISIBLE);
        } else if (type == 3) {
            ((MainPage) target).rewardedAd = null;
            ((MainPage) target).loadRewardedAd();
        } else if (type != 4) {
        } else {
            ((Splash) target).startActivity(new Intent((Splash) target, MainPage.class));
            ((Splash) target).loadAds();
        }
    }

    /**
     * Every type except 1, 2 and 3 clears the static interstitialAd. Type 2 forwards to
     * listener.r.q() with the same RemoteException logging as in a.
     */
    @Override // U0.s_2
    public final void e() {
        switch (this.type) {
            case 0:
                MainPage.interstitialAd = null;
                return;
            case 1:
                return;
            case 2:
                It listener = (It) this.target;
                A_2.d("#008 Must be called on the main UI thread.");
                g_2.d("Adapter called onAdOpened.");
                try {
                    listener.r.q();
                    return;
                } catch (RemoteException e) {
                    g_2.k("#007 Could not call remote method.", e);
                    return;
                }
            case 3:
                return;
            default:
                MainPage.interstitialAd = null;
                return;
        }
    }
}
