/*
 * Plays rounds on the Play screen, with the stage, hints and music and sound switches set through
 * shared preferences, and checks boards, score, clock, hints, pause, saving and losing. Each test
 * first comes from the menu in the shared setup. The assertions read Play's static totals
 * (totalScore, errorCount, hintCount, resumeTime) and MainPage's static players, so those fields
 * hold the state of the round a test has just played. Taps are given in the coordinates of a
 * 320-pixel-wide picture, and the tests expect the clock to read 01:28 one second after the start.
 */
package com.quarelia.bridator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.View;

import com.quarelia.bridator.game.Lost;
import com.quarelia.bridator.game.Play;
import com.quarelia.bridator.principal.MainPage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

public class PlayTest extends HostTest {

    @Before
    public void fromTheMenu() {
        comeFromTheMenu();
    }

    @Test
    public void opensTheSavedStageWithItsPicturesHudTimerAndMusic() {
        // A saved stage 3 must show as "Level: 3" with track songtwo; with nothing else saved
        // there are 10 hints and a zero score.
        prefs().edit().putInt("stage", 3).apply();
        Play play = start(Play.class);
        idle(1000);

        // Both pictures are 320 pixels wide, the width the tap coordinates in these tests are
        // scaled from.
        assertEquals(320, ((BitmapDrawable) play.leftImage.getDrawable()).getBitmap().getWidth());
        assertEquals(320, ((BitmapDrawable) play.rightImage.getDrawable()).getBitmap().getWidth());
        assertEquals("Level: 3", play.stageText.getText().toString());
        assertEquals("10", play.hintsText.getText().toString());
        assertEquals("Score:   0", play.totalsText.getText().toString());
        assertEquals(0, play.ratingBar.getRating(), 0);
        assertEquals("01:28", play.statusText.getText().toString());
        assertTrue(MainPage.musicPlayer.isPlaying());
        assertEquals(R.raw.songtwo, MainPage.currentTrack);
    }

    @Test
    public void aHitMarksBothBoardsAndScoresAMissSpendsAnErrorAndTheLastErrorLoses() {
        Play play = start(Play.class);
        // A tap at (160, 120) hits a point: each board ends with 3 children, the score goes to 10
        // and the rating to one star, with the effect sound playing.
        tap(play, play.rightImage, 160, 120);
        assertEquals(3, play.leftBoard.getChildCount());
        assertEquals(3, play.rightBoard.getChildCount());
        assertEquals(10, Play.totalScore);
        assertEquals(1, play.ratingBar.getRating(), 0);
        assertTrue(MainPage.effectPlayer.isPlaying());

        MainPage.stopEffect();
        // Tapping a found point again counts as a miss; errorCount is 4 after it, and the four
        // further misses below end the round in Lost.
        tap(play, play.rightImage, 160, 120);
        assertEquals("a found point is not found again", 4, Play.errorCount);
        idle(1000);
        assertTrue("the sorry sound", MainPage.effectPlayer.isPlaying());
        // The margin is the tap's x scaled from the 320-pixel picture to scaleWidth, less half the
        // marker's width: with scaleWidth 640 and a 40-pixel marker, 160 * 640 / 320 - 20 = 300.
        assertEquals("the miss marker went to the tap",
                160 * Play.scaleWidth / 320 - play.tapMarkerA.getWidth() / 2, play.markerParams.leftMargin);
        // After 1000 ms the miss marker is hidden again, and a miss alone starts no screen.
        assertEquals(View.INVISIBLE, play.tapMarkerA.getVisibility());
        assertNull(nextStarted());

        for (int miss = 0; miss < 4; miss++) {
            tap(play, play.leftImage, 300, 20);
            idle(1000);
        }
        assertEquals(Lost.class.getName(), opened());
        // Losing saves stage 1 and removes the saved points.
        assertEquals(1, prefs().getInt("stage", 0));
        assertFalse(prefs().contains("points"));
    }

    @Test
    public void theTimeRunningOutLoses() {
        Play play = start(Play.class);
        // Nothing starts within 89 s; one more second runs the clock out, which opens Lost and
        // finishes Play.
        idle(89_000);
        assertNull(nextStarted());
        idle(1000);
        assertEquals(Lost.class.getName(), opened());
        assertTrue(play.isFinishing());
    }

    @Test
    public void aHintMarksTheFirstPointLeftAndWithoutHintsTheAdRefillsThem() {
        // Stage 2 with one hint left: after the hit at (80, 60) finds point 0, shareButton gives
        // the hint, which marks point 1, the first one still unfound, and spends the last hint, so
        // hintButton shows.
        prefs().edit().putInt("stage", 2).putInt("hints", 1).apply();
        Play play = start(Play.class);
        tap(play, play.leftImage, 80, 60);
        play.shareButton.performClick();
        assertEquals(0, Play.hintCount);
        assertEquals("[0, 1]", play.solvedPoints.toString());
        assertTrue(play.currentLevel.points.get(1).found);
        assertEquals(View.VISIBLE, play.hintButton.getVisibility());

        MainPage.stopEffect();
        // With no hints left, shareButton marks nothing and plays the sorry sound.
        play.shareButton.performClick();
        assertEquals("[0, 1]", play.solvedPoints.toString());
        assertTrue("the sorry sound", MainPage.effectPlayer.isPlaying());

        // The neutral button of hintButton's dialog refills the hints to 10, saved and shown,
        // after which hintButton hides again.
        play.hintButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle(100);
        assertEquals(10, Play.hintCount);
        assertEquals(10, prefs().getInt("hints", 0));
        assertEquals("10", play.hintsText.getText().toString());
        assertEquals(View.INVISIBLE, play.hintButton.getVisibility());
    }

    @Test
    public void togglesSwitchAndSavePauseStopsAndResumesHomeSavesAndLeaves() {
        Play play = start(Play.class);
        // Each toggle saves its preference at once: music off sets MainPage.musicPlayer to null
        // and on plays it again, while sound off clears soundOn.
        play.musicToggle.performClick();
        assertNull(MainPage.musicPlayer);
        assertFalse(prefs().getBoolean("music", true));
        play.musicToggle.performClick();
        assertTrue(MainPage.musicPlayer.isPlaying());
        assertTrue(prefs().getBoolean("music", false));
        play.soundToggle.performClick();
        assertFalse(play.soundOn);
        assertFalse(prefs().getBoolean("sound", true));

        idle(2000);
        // menuButton pauses: the clock text must not move over 3 s, both boards are gone, the
        // overlay shows and shareButton is disabled, until a second click resumes.
        play.menuButton.performClick();
        String paused = play.statusText.getText().toString();
        idle(3000);
        assertEquals(paused, play.statusText.getText().toString());
        assertEquals(View.GONE, play.leftBoard.getVisibility());
        assertEquals(View.GONE, play.rightBoard.getVisibility());
        assertEquals(View.VISIBLE, play.overlayLayout.getVisibility());
        assertFalse(play.shareButton.isEnabled());
        play.menuButton.performClick();
        idle(1000);
        assertEquals(View.VISIBLE, play.leftBoard.getVisibility());
        assertTrue(play.shareButton.isEnabled());
        // Three running seconds, 2 before the pause and 1 after, bring 01:29 to 01:26, so the
        // paused 3 s were not counted.
        assertEquals("01:26", play.statusText.getText().toString());

        // restartButton leaves for MainPage and saves Play.resumeTime under "resume"; back from a
        // new Play also returns to the menu.
        play.restartButton.performClick();
        assertEquals(MainPage.class.getName(), opened());
        assertEquals(Play.resumeTime, prefs().getInt("resume", 0));
        start(Play.class).onBackPressed();
        assertEquals(MainPage.class.getName(), opened());
    }

    @Test
    public void comingBackRestoresTheRound() {
        // Plays part of a stage-2 round (a hit at (80, 60), a miss at (300, 20), a hint, then 5 s)
        // and leaves; a new Play must restore all of it: 01:24, points 0 and 1 found, 4 children
        // on the left board, score 10, 4 errors and 9 hints.
        prefs().edit().putInt("stage", 2).apply();
        Play play = start(Play.class);
        tap(play, play.leftImage, 80, 60);
        tap(play, play.leftImage, 300, 20);
        play.shareButton.performClick();
        idle(5000);
        play.restartButton.performClick();

        Play again = start(Play.class);
        idle(100);
        assertEquals("01:24", again.statusText.getText().toString());
        assertEquals("[0, 1]", again.solvedPoints.toString());
        assertTrue(again.currentLevel.points.get(0).found && again.currentLevel.points.get(1).found);
        assertEquals(4, again.leftBoard.getChildCount());
        assertEquals(10, Play.totalScore);
        assertEquals(4, Play.errorCount);
        assertEquals(9, Play.hintCount);
    }

    @Test
    public void offlineTheFreeHintsButtonLeavesTheClockRunning() {
        // Offline, the neutral button of the free-hints dialog must not leave the round paused:
        // after 3 s the clock has moved on to 01:27.
        offline();
        prefs().edit().putInt("stage", 2).putInt("hints", 0).apply();
        Play play = start(Play.class);
        play.hintButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle(3000);
        assertEquals("01:27", play.statusText.getText().toString());
    }

    @Test
    public void comingBackFromHomeReplacesTheTrackThatWentOnPlaying() {
        // Pausing, stopping and restarting the activity must end the old MediaPlayer and play a
        // new one.
        ActivityController<Play> controller = Robolectric.buildActivity(Play.class).setup();
        MediaPlayer before = MainPage.musicPlayer;
        controller.pause().stop().restart();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());
        assertTrue(MainPage.musicPlayer.isPlaying());
    }

    @Test
    public void restoredInANewProcessTheRoundOpensAndPauses() {
        // With MainPage's static animations cleared, as in a new process where the menu never ran,
        // Play must still open with no hints shown as the hint button, and pausing must still show
        // the overlay.
        MainPage.introAnimation = null;
        MainPage.fadeAnimation = null;
        prefs().edit().putInt("stage", 2).putInt("hints", 0).apply();
        Play play = start(Play.class);
        assertEquals(View.VISIBLE, play.hintButton.getVisibility());
        play.menuButton.performClick();
        assertEquals(View.VISIBLE, play.overlayLayout.getVisibility());
    }
}
