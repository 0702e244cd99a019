/*
 * Counts down the Play round one second at a time. It shows minutes and seconds in statusText and
 * keeps the remaining milliseconds in Play.resumeTime, so a new timer can continue from that
 * point. When time runs out it resets saved progress, keeps the current stage, stops the music and
 * replaces Play with the Lost screen.
 */
package app.bridator.listeners;

import android.content.Intent;
import android.os.CountDownTimer;

import com.quarelia.bridator.game.Lost;
import com.quarelia.bridator.game.Play;
import com.quarelia.bridator.principal.MainPage;

import java.util.concurrent.TimeUnit;

import app.prefs.AppPrefs;

public final class GameTimer extends CountDownTimer {
    public final Play play;

    public GameTimer(Play play, long millisInFuture) {
        // The tick interval is 1000 ms, so onTick runs about once per second.
        super(millisInFuture, 1000L);
        this.play = play;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        AppPrefs.resetGame(this.play.getApplicationContext());
        AppPrefs.setStage(this.play.getApplicationContext(), Play.stage);
        this.play.loadState();
        this.play.timerTask.cancel();
        MainPage.stopMusic();
        this.play.startActivity(new Intent(this.play, Lost.class));
        this.play.finish();
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        // The seconds field is the total seconds minus the whole minutes in seconds. Example:
        // 125400 ms gives 2 minutes and 125 - 120 = 5 seconds, shown as 02:05.
        this.play.statusText.setText(String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
        Play.resumeTime = (int) millisUntilFinished;
    }
}
