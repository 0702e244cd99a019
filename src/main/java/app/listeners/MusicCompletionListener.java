/*
 * Reacts to a MediaPlayer finishing playback: code 0 does nothing, and any other code calls
 * MainPage.stopEffect().
 */
package app.listeners;

import android.media.MediaPlayer;

import com.quarelia.bridator.principal.MainPage;

public final class MusicCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int which;

    public MusicCompletionListener(int which) {
        this.which = which;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Only the constructor code matters; the finished player argument is not used.
        switch (which) {
            case 0: {
                break;
            }
            default:
                MainPage.stopEffect();
                break;
        }
    }
}
