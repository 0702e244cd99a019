package app.listeners;

import U0.s_2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

import com.quarelia.bridator.info.About;
import com.quarelia.bridator.info.Credits;
import com.quarelia.bridator.principal.MainPage;
import com.quarelia.bridator.principal.Options;

import app.prefs.AppPrefs;

/**
 * Ad callback used by {@link Options} to
 * bridge ad events with activity navigation (Credits, About).
 *
 * @noinspection ClassEscapesDefinedScope
 */
public final class NavigationTask extends s_2
{
    public final int     kind;
    public final Options context;

    public NavigationTask(final Options context, final int kind)
    {
        this.kind    = kind;
        this.context = context;
    }

    // Credits callback — kind==0
    // About callback   — kind==1

    @Override
    public final void a()
    {
        // a() and c() run the same code. Whichever callback fires, the music resumes when it is
        // on and the target page opens.
        if (kind == 0)
        {
            final Context           ctx   = this.context;
            final SharedPreferences prefs = AppPrefs.getPrefs(ctx);
            // Credits, like About, restarts music only if the "music" preference is true (true
            // when unset) and no player exists.
            if (prefs.getBoolean("music", true) && MainPage.musicPlayer == null)
            {
                // Playback always restarts at musicTracks[0], whatever played before, and
                // currentTrack records that choice. The entry must be a playable raw resource:
                // MediaPlayer.create returns null otherwise.
                MainPage.musicPlayer = MediaPlayer.create(ctx, MainPage.musicTracks[0]);
                MainPage.musicPlayer.start();
                MainPage.musicPlayer.setLooping(true);
                MainPage.currentTrack = MainPage.musicTracks[0];
            }
            ctx.startActivity(new Intent(ctx, Credits.class));
        }
        else
        {
            if (AppPrefs.getPrefs(this.context).getBoolean("music", true) && MainPage.musicPlayer == null)
            {
                MainPage.musicPlayer = MediaPlayer.create(this.context, MainPage.musicTracks[0]);
                MainPage.musicPlayer.start();
                MainPage.musicPlayer.setLooping(true);
                MainPage.currentTrack = MainPage.musicTracks[0];
            }
            this.context.startActivity(new Intent(this.context, About.class));
        }
    }

    @Override
    public final void c()
    {
        if (kind == 0)
        {
            final Context           ctx   = this.context;
            final SharedPreferences prefs = AppPrefs.getPrefs(ctx);
            if (prefs.getBoolean("music", true) && MainPage.musicPlayer == null)
            {
                MainPage.musicPlayer = MediaPlayer.create(ctx, MainPage.musicTracks[0]);
                MainPage.musicPlayer.start();
                MainPage.musicPlayer.setLooping(true);
                MainPage.currentTrack = MainPage.musicTracks[0];
            }
            ctx.startActivity(new Intent(ctx, Credits.class));
        }
        else
        {
            if (AppPrefs.getPrefs(this.context).getBoolean("music", true) && MainPage.musicPlayer == null)
            {
                MainPage.musicPlayer = MediaPlayer.create(this.context, MainPage.musicTracks[0]);
                MainPage.musicPlayer.start();
                MainPage.musicPlayer.setLooping(true);
                MainPage.currentTrack = MainPage.musicTracks[0];
            }
            this.context.startActivity(new Intent(this.context, About.class));
        }
    }

    @Override
    public final void e()
    {
        // Clearing the shared ad makes OptionsDelayedAction take its direct-navigation branch on the
        // next Credits or About tap.
        MainPage.interstitialAd = null;
    }
}
