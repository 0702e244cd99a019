/*
 * Reacts to the start and end of animations on the Play screen. With type 0 it shows two tap
 * markers when the animation starts, plays a sound if sound is on, and hides them at the end. Once
 * Play.errorCount has dropped below 1 it resets saved progress and opens the Lost screen. With any
 * other type it checks at the end whether enough points are solved. If so, it writes the level's
 * time, date and error figure into the level list and the SCORE table, then posts an
 * ActionRunnable two seconds later.
 */
package app.bridator.listeners;

import app.tasks.ActionRunnable;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import com.quarelia.bridator.R;
import com.quarelia.bridator.game.Lost;
import com.quarelia.bridator.game.Play;
import com.quarelia.bridator.principal.MainPage;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.database.LockInfoDbHelper;
import app.prefs.AppPrefs;
import app.storage.ScoreRecorder;

public final class AnimationEndListener implements Animation.AnimationListener {
    /**
     * 0 selects the wrong-tap handling; any other value selects the level-complete handling.
     */
    public final int type;
    public final Play play;

    public AnimationEndListener(Play play, int type) {
        this.type = type;
        this.play = play;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        Play play = this.play;
        switch (this.type) {
            case 0:
                play.tapMarkerA.setVisibility(View.INVISIBLE);
                play.tapMarkerB.setVisibility(View.INVISIBLE);
                // BoardTouchListener decrements errorCount on each miss, so at 0 or below the
                // round is lost. Example: with 1 left, one more miss makes it 0 and this branch
                // runs.
                if (Play.errorCount < 1) {
                    AppPrefs.resetGame(play.getApplicationContext());
                    // Runs after resetGame, so the stored stage is Play.stage rather than whatever
                    // resetGame leaves behind.
                    AppPrefs.setStage(play.getApplicationContext(), Play.stage);
                    play.loadState();
                    play.timerTask.cancel();
                    MainPage.stopMusic();
                    Intent intent = new Intent(play, Lost.class);
                    MainPage.homeIntent = intent;
                    // FLAG_ACTIVITY_CLEAR_TOP makes Android drop the activities above an existing
                    // Lost instance instead of stacking another one on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    play.startActivity(MainPage.homeIntent);
                    return;
                }
                return;
            default:
                // solvedPoints gains an id for each point found by a touch or a hint; the level
                // counts as complete once its size reaches pointsPerLevel.
                if (play.solvedPoints.size() >= Play.pointsPerLevel) {
                    // GameTimer keeps the milliseconds left in resumeTime, so this gives the
                    // elapsed time in whole seconds. Example: timeLimit 120000 and resumeTime
                    // 45500 give 74500 / 1000 = 74.
                    int elapsedSeconds = (MainPage.timeLimit - Play.resumeTime) / 1000;
                    // Store the result unless an earlier solve of this level was faster
                    if (!play.levels.get(Play.stage - 1).solved || play.levels.get(Play.stage - 1).duration >= elapsedSeconds) {
                        // An equal time also passes the test above, which refreshes the date and
                        // error figure. The date is stored as day.month.year text.
                        String today = new SimpleDateFormat("dd.MM.yyyy").format(new Date());
                        play.levels.get(Play.stage - 1).solved = true;
                        play.levels.get(Play.stage - 1).updateDate = today;
                        play.levels.get(Play.stage - 1).duration = elapsedSeconds;
                        // errorCount counts down the misses still allowed, so this stores the
                        // misses made. Example: error_limit 5 with 3 left stores 2.
                        play.levels.get(Play.stage - 1).errors = play.getResources().getInteger(R.integer.error_limit) - Play.errorCount;
                        Context applicationContext = play.getApplicationContext();
                        int stage = Play.stage;
                        // The SCORE row _id is the zero-based level index, which is stage - 1.
                        int index = stage - 1;
                        String date = play.levels.get(stage - 1).updateDate;
                        int duration = play.levels.get(Play.stage - 1).duration;
                        int errors = play.levels.get(Play.stage - 1).errors;
                        try {
                            ScoreRecorder scoreRecorder = new ScoreRecorder(applicationContext, 4);
                            SQLiteOpenHelper helper = new LockInfoDbHelper(applicationContext);
                            // The recorder gets the helper and its writable database here, before
                            // update or insert is called on it.
                            scoreRecorder.helper = helper;
                            SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                            scoreRecorder.database = writableDatabase;
                            // The index is an int joined into the SQL text, so the query selects
                            // only the row with that exact id.
                            Cursor cursor = writableDatabase.rawQuery("SELECT _id, updateDate, duration, errors FROM SCORE WHERE _id = " + index, null);
                            if (cursor != null) {
                                cursor.moveToFirst();
                            }
                            if (cursor != null) {
                                // Updates the row for this index if one exists, and inserts a new
                                // one otherwise.
                                if (cursor.getCount() > 0) {
                                    scoreRecorder.update(index, duration, errors, date);
                                } else {
                                    scoreRecorder.insert(index, duration, errors, date);
                                }
                                cursor.close();
                            }
                            ((LockInfoDbHelper) scoreRecorder.helper).close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The no-argument Handler uses the current thread's Looper. ActionRunnable
                    // type 9 runs 2000 ms later whether or not the score was stored.
                    Handler handler = new Handler();
                    handler.postDelayed(new ActionRunnable(9, this), 2000L);
                    return;
                }
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        switch (this.type) {
            case 0:
                Play play = this.play;
                // The markers shown here are hidden again by onAnimationEnd for type 0.
                if (play.soundOn) {
                    MainPage.playEffect(play, R.raw.sorry);
                }
                play.tapMarkerA.setVisibility(View.VISIBLE);
                play.tapMarkerB.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }
}
