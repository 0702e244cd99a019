/*
 * Robolectric tests of how a round ends. A solved stage is scored in SCORE, its LOCKINFO row is
 * unlocked, and NextLevel leads on to the next stage. A slower time never replaces a better score,
 * every fourth pass goes through a loaded interstitial, and the last stage ends with a final-score
 * dialog. A lost round returns to the menu and its stage starts again. Each test starts from the
 * main menu and holds a writable database opened through LockInfoDbHelper.
 */
package com.quarelia.bridator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ImageView;

import app.database.LockInfoDbHelper;

import com.quarelia.bridator.game.Lost;
import com.quarelia.bridator.game.NextLevel;
import com.quarelia.bridator.game.Play;
import com.quarelia.bridator.principal.MainPage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Extends HostTest for its media setup, clock, start, follow and tap helpers.
 */
public class EndsTest extends HostTest {

    /**
     * LockInfoDbHelper creates the LOCKINFO and SCORE tables when the database is first opened, so
     * both exist before any test writes to them.
     */
    private SQLiteDatabase db;

    /** The player comes from the main menu; the stage's row of LOCKINFO is locked. */
    @Before
    public void fromTheMenu() {
        // Draining the started-activity queue here means that nextStarted and opened later see
        // only the activities the test itself causes.
        comeFromTheMenu();
        db = new LockInfoDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    /**
     * The row id is the stage minus one, so stage 2 gets _id 1, the row the first test expects to
     * find unlocked afterwards.
     */
    private void lockedRow(int stage) {
        ContentValues row = new ContentValues();
        row.put("_id", stage - 1);
        row.put("level", stage);
        row.put("locked", 1);
        db.insert("LOCKINFO", null, row);
    }

    /**
     * Returns -1 when the query finds no row, which no asserted column value equals.
     */
    private int column(String query) {
        try (Cursor cursor = db.rawQuery(query, null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        }
    }

    /** Taps the three points of the stage. */
    private static void findAll(Play play) {
        // The coordinates are bitmap pixels of the level's pictures, and tap scales them to the
        // board's on-screen size.
        tap(play, play.leftImage, 80, 60);
        tap(play, play.leftImage, 160, 120);
        tap(play, play.leftImage, 240, 180);
    }

    @Test
    public void aStageDoneIsScoredUnlockedAndNextLevelLeadsToTheNextStage() {
        // The saved hints (7) and total (50) are what the resumed round starts from, and both are
        // checked again on stage 3.
        lockedRow(2);
        prefs().edit().putInt("stage", 2).putInt("hints", 7).putInt("totals", 50).putInt("errors", 4).apply();
        ActivityController<Play> controller = Robolectric.buildActivity(Play.class).setup();
        Play play = controller.get();
        // Ten seconds pass before the taps, which is the duration the SCORE row later holds.
        idle(10_000);
        findAll(play);
        idle(1000);
        // One second after the last tap nothing has started yet, and NextLevel appears only after
        // the further 2000 ms.
        assertNull(nextStarted());
        idle(2000);

        Intent toNextLevel = nextStarted();
        assertEquals(NextLevel.class.getName(), toNextLevel.getComponent().getClassName());
        // The score row takes the stage's row id 1, not the stage number 2.
        assertEquals(10, column("SELECT duration FROM SCORE WHERE _id = 1"));
        assertEquals(1, column("SELECT errors FROM SCORE WHERE _id = 1"));
        assertEquals(0, column("SELECT locked FROM LOCKINFO WHERE _id = 1"));
        // 50 saved, 3 points of 10, and the 77 seconds left when NextLevel opens.
        assertEquals(157, Play.totalScore);

        // Play is paused and stopped as when NextLevel covers it, and NextLevel is then built from
        // the very intent Play started.
        controller.pause().stop();
        NextLevel next = Robolectric.buildActivity(NextLevel.class, toNextLevel).setup().get();
        assertTrue("its sound", MainPage.effectPlayer.isPlaying());
        next.nextButton.performClick();
        idle(1200);
        assertTrue(next.isFinishing());
        // The pass count lives under the key "1", the one AppPrefs.saveLevel writes.
        assertEquals(2, prefs().getInt("1", 0));

        // Restarting Play and handing it a cancelled result for its NextLevel intent stands for
        // the return from NextLevel, and the resume then loads the next stage.
        controller.restart();
        shadowOf(play).receiveResult(toNextLevel, Activity.RESULT_CANCELED, null);
        controller.resume();
        idle(1000);
        assertEquals("Level: 3", play.stageText.getText().toString());
        assertEquals(0, play.solvedPoints.size());
        assertEquals(2, play.leftBoard.getChildCount());
        // 01:29 is the 90 s limit less the one second idled since the resume.
        assertEquals("01:29", play.statusText.getText().toString());
        assertEquals(5, Play.errorCount);
        assertEquals(7, Play.hintCount);
        assertEquals(157, Play.totalScore);

        // If a second clock ticked beside the first, three idle seconds after the pause would
        // still move the shown time.
        play.menuButton.performClick();
        idle(3000);
        assertEquals("the pause stops the one clock", "01:29", play.statusText.getText().toString());
    }

    @Test
    public void anEarlierScoreIsReplacedOnlyByOneNotSlower() {
        // Row 1 holds stage 2's score. A round here lasts 10 s, so a best of 5 is kept and a best
        // of 30 is replaced, giving min(best, 10).
        db.execSQL("INSERT INTO SCORE VALUES (0, '01.01.2026', 1, 0), (1, '01.01.2026', 5, 0)");
        for (int best : new int[]{5, 30}) {
            db.execSQL("UPDATE SCORE SET duration = " + best + " WHERE _id = 1");
            // Stage 2 is set again on each pass so both passes replay the same stage.
            prefs().edit().putInt("stage", 2).apply();
            Play play = start(Play.class);
            idle(10_000);
            findAll(play);
            idle(3000);
            assertEquals(Math.min(best, 10), column("SELECT duration FROM SCORE WHERE _id = 1"));
        }
    }

    @Test
    public void everyFourthPassGoesThroughTheInterstitialWhenOneIsLoaded() {
        // With 4 passes counted and an ad loaded, the click shows the interstitial and restarts
        // the count at 1. In the second half the ad is cleared, so the same click only raises the
        // count to 5.
        prefs().edit().putInt("1", 4).apply();
        NextLevel next = start(NextLevel.class);
        idle(100);
        next.nextButton.performClick();
        idle(1300);
        assertEquals(1, prefs().getInt("1", 0));
        assertNull("the shown ad is used up", MainPage.interstitialAd);
        assertTrue(next.isFinishing());

        prefs().edit().putInt("1", 4).apply();
        next = start(NextLevel.class);
        MainPage.interstitialAd = null;
        next.nextButton.performClick();
        idle(1300);
        assertEquals("without an ad the count goes on", 5, prefs().getInt("1", 0));
        assertTrue(next.isFinishing());
    }

    @Test
    public void afterTheLastLevelTheFinalScoreIsShownAndABetterOneStored() {
        // 400 saved plus 3 points of 10 gives 430, which beats the stored best of 300.
        prefs().edit().putInt("stage", 212).putInt("totals", 400).putInt("HIGHSCORE", 300).apply();
        Play play = start(Play.class);
        findAll(play);
        idle(3000);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("New record!", shadowOf(dialog).getTitle().toString());
        assertEquals("Your total score is 430, which beats the old best score of 300.",
                shadowOf(dialog).getMessage().toString());
        // The icon is identified by the drawable resource it was created from.
        assertEquals(2131230850, shadowOf(((ImageView) dialog.findViewById(android.R.id.icon)).getDrawable()).getCreatedFromResId());
        assertEquals(430, prefs().getInt("HIGHSCORE", 0));
        // The neutral button returns to MainPage and finishes Play, and a new Play then starts at
        // level 1.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle(100);
        assertEquals(MainPage.class.getName(), opened());
        assertTrue(play.isFinishing());
        assertEquals("Level: 1", start(Play.class).stageText.getText().toString());

        // With a best of 10,000 out of reach, the dialog takes the other title and icon, and
        // HIGHSCORE is left as it was.
        prefs().edit().putInt("stage", 212).putInt("HIGHSCORE", 10_000).apply();
        findAll(start(Play.class));
        idle(3000);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("All levels done", shadowOf(dialog).getTitle().toString());
        assertEquals(2131230931, shadowOf(((ImageView) dialog.findViewById(android.R.id.icon)).getDrawable()).getCreatedFromResId());
        assertEquals(10_000, prefs().getInt("HIGHSCORE", 0));
    }

    @Test
    public void aLostRoundLeadsToTheMenuAndItsStageStartsAfresh() {
        // One point is found and then the 90 s limit runs out, so the round is lost with progress
        // it must not keep.
        prefs().edit().putInt("stage", 4).putInt("totals", 70).apply();
        Play play = start(Play.class);
        tap(play, play.leftImage, 80, 60);
        idle(90_000);

        Lost lost = follow(Lost.class);
        assertTrue("its sound", MainPage.effectPlayer.isPlaying());
        lost.menuButton.performClick();
        assertEquals(MainPage.class.getName(), opened());

        // The lost stage is replayed with no found points and a total of 0, so the saved 70 is not
        // carried over.
        Play again = start(Play.class);
        idle(1000);
        assertEquals("Level: 4", again.stageText.getText().toString());
        assertEquals(0, again.solvedPoints.size());
        assertEquals("01:28", again.statusText.getText().toString());
        assertEquals(0, Play.totalScore);
    }

    @Test
    public void restoredInANewProcessLostAndNextLevelOpen() {
        // With buttonAnimation null, as in a new process where the menu never ran, Lost and
        // NextLevel must still open with their buttons enabled.
        MainPage.buttonAnimation = null;
        assertTrue(start(Lost.class).menuButton.isEnabled());
        assertTrue(start(NextLevel.class).nextButton.isEnabled());
    }
}
