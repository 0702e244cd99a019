/*
 * When a() or c() runs, restarts music on MainPage.musicTracks[0] as needed and then starts the
 * Play screen; when e() runs, clears MainPage.interstitialAd. a() and c() share the same music
 * logic and differ only in the launch: a() uses startActivityForResult with request code 0, while
 * c() uses plain startActivity. MainMenuClickListener and MainPageDelayedAction pass an instance
 * to interstitialAd.b(...) instead of starting Play themselves.
 */
package app.listeners;

import U0.s_2;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;

import com.quarelia.bridator.game.Play;
import com.quarelia.bridator.principal.MainPage;

import app.prefs.AppPrefs;

public final class PlayAdCallback extends s_2 {
    public final MainPage page;
    /**
     * Context for the intent, while page is the activity that starts it. The shown callers pass
     * the same MainPage for both.
     */
    public final Activity activity;
    /**
     * Always Play. It is set in the constructor and used as the intent's target class.
     */
    public final Class target;

    public PlayAdCallback(MainPage page, Activity activity) {
        this.page = page;
        this.activity = activity;
        this.target = Play.class;
    }

    @Override
    public final void a() {
        MainPage p = page;
        // Bring the menu music back to the first track when music is on
        if (AppPrefs.isMusicEnabled(p.getApplicationContext())) {
            MediaPlayer player = MainPage.musicPlayer;
            // A missing or stopped player is released and replaced by a new looping player on
            // track 0, and currentTrack is updated to match.
            if (player == null || !player.isPlaying()) {
                MainPage.stopMusic();
                int[] tracks = MainPage.musicTracks;
                MainPage.musicPlayer = MediaPlayer.create(p, tracks[0]);
                MainPage.musicPlayer.start();
                MainPage.musicPlayer.setLooping(true);
                MainPage.currentTrack = tracks[0];
            } else if (MainPage.musicPlayer.isPlaying() && MainPage.currentTrack != MainPage.musicTracks[0]) {
                MainPage.stopMusic();
                int[] tracks = MainPage.musicTracks;
                MainPage.musicPlayer = MediaPlayer.create(p, tracks[0]);
                MainPage.musicPlayer.start();
                MainPage.musicPlayer.setLooping(true);
                MainPage.currentTrack = tracks[0];
            } else if (MainPage.musicPlayer.isPlaying() && MainPage.currentTrack == MainPage.musicTracks[1]) {
                MainPage.stopMusic();
                int[] tracks = MainPage.musicTracks;
                MainPage.musicPlayer = MediaPlayer.create(p, tracks[0]);
                MainPage.musicPlayer.start();
                MainPage.musicPlayer.setLooping(true);
                MainPage.currentTrack = tracks[0];
            }
        } else {
            // With music turned off, only stopMusic runs, so no new player is created.
            MainPage.stopMusic();
        }
        // Uses request code 0, as the direct launches in MainMenuClickListener and
        // MainPageDelayedAction step 3 do.
        p.startActivityForResult(new Intent(activity, target), 0);
    }

    @Override
    public final void c() {
        MainPage p = page;
        // Same music handling as in a(); only the final launch differs.
        if (AppPrefs.isMusicEnabled(p.getApplicationContext())) {
            MediaPlayer player = MainPage.musicPlayer;
            if (player == null || !player.isPlaying()) {
                MainPage.stopMusic();
                int[] tracks = MainPage.musicTracks;
                MainPage.musicPlayer = MediaPlayer.create(p, tracks[0]);
                MainPage.musicPlayer.start();
                MainPage.musicPlayer.setLooping(true);
                MainPage.currentTrack = tracks[0];
            } else if (MainPage.musicPlayer.isPlaying() && MainPage.currentTrack != MainPage.musicTracks[0]) {
                MainPage.stopMusic();
                int[] tracks = MainPage.musicTracks;
                MainPage.musicPlayer = MediaPlayer.create(p, tracks[0]);
                MainPage.musicPlayer.start();
                MainPage.musicPlayer.setLooping(true);
                MainPage.currentTrack = tracks[0];
            } else if (MainPage.musicPlayer.isPlaying() && MainPage.currentTrack == MainPage.musicTracks[1]) {
                MainPage.stopMusic();
                int[] tracks = MainPage.musicTracks;
                MainPage.musicPlayer = MediaPlayer.create(p, tracks[0]);
                MainPage.musicPlayer.start();
                MainPage.musicPlayer.setLooping(true);
                MainPage.currentTrack = tracks[0];
            }
        } else {
            MainPage.stopMusic();
        }
        // No request code is used here, so no result reaches the MainPage from this launch.
        p.startActivity(new Intent(activity, target));
    }

    @Override
    public final void e() {
        // Once this is null, the menu code's null checks send later game starts straight to Play
        // without an interstitialAd.
        MainPage.interstitialAd = null;
    }
}
