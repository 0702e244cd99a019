/*
 * Tests the main menu, MainPage, through its buttons and lifecycle. It covers music and the time
 * limit read from preferences, the resume and ad rows, back to the home screen, starting or
 * resuming a round with or without an interstitial, the free-hints reward, and routing to other
 * screens or to SemInternet when offline. reset stops the music and clears the static interstitial
 * before each test. menu and tap add idle time so that delayed navigation has fired before
 * anything is asserted.
 */
package com.quarelia.bridator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.quarelia.bridator.game.Play;
import com.quarelia.bridator.info.HowToPlay;
import com.quarelia.bridator.principal.MainPage;
import com.quarelia.bridator.principal.Options;
import com.quarelia.bridator.principal.Setting;
import com.quarelia.bridator.utility.SemInternet;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class MainMenuTest extends HostTest {

    @Before
    public void reset() {
        MainPage.stopMusic();
        MainPage.interstitialAd = null;
    }

    private static MainPage menu() {
        MainPage menu = start(MainPage.class);
        idle(100);
        return menu;
    }

    /**
     * 800 ms matches the delay the play test measures: nothing has opened at 799 ms, and Play
     * opens at 800.
     */
    private static void tap(View view) {
        view.performClick();
        idle(800);
    }

    @Test
    public void menuMusicPlaysOnlyWhenMainMusicIsOn() {
        menu();
        // With no preference stored, main music is on and the player runs songone. With mainMusic
        // false, no player is created at all.
        assertTrue(MainPage.musicPlayer.isPlaying());
        assertEquals(R.raw.songone, shadowOf(MainPage.musicPlayer).getSourceResId());
        prefs().edit().putBoolean("mainMusic", false).commit();
        menu();
        assertNull(MainPage.musicPlayer);
    }

    @Test
    public void difficultyLetterSetsTheTimeLimitInMs() {
        String[] letters = {"E", "R", "H"};
        // E, R and H must give 180000, 120000 and 90000 ms: three, two and one and a half minutes.
        int[] limits = {180_000, 120_000, 90_000};
        for (int i = 0; i < 3; i++) {
            prefs().edit().putString("M", letters[i]).commit();
            menu();
            assertEquals(limits[i], MainPage.timeLimit);
        }
    }

    @Test
    public void resumeRowShowsOnlyWithASavedRound() {
        // The first controller's row is kept, so the same instance can be checked across restarts
        // after the preference changes. The second start shows the row at creation.
        ActivityController<MainPage> controller = Robolectric.buildActivity(MainPage.class).setup();
        View row = controller.get().resumeLayout;
        assertEquals(View.GONE, row.getVisibility());
        prefs().edit().putInt("resume", 42_000).commit();
        assertEquals(View.VISIBLE, start(MainPage.class).resumeLayout.getVisibility());
        controller.pause().stop().restart().start().resume(); // back from a round
        assertEquals(View.VISIBLE, row.getVisibility());
        prefs().edit().remove("resume").commit();
        // The row must follow the preference on every restart, in both directions.
        controller.pause().stop().restart().start().resume();
        assertEquals(View.GONE, row.getVisibility());
    }

    @Test
    public void adRowShowsOnlineOnly() {
        assertEquals(View.VISIBLE, menu().adLayout.getVisibility());
        offline();
        assertEquals(View.GONE, menu().adLayout.getVisibility());
    }

    @Test
    public void backLeavesToTheHomeScreen() {
        MainPage menu = menu();
        exitStatus(menu::onBackPressed);
        // Back must start a home-category intent and finish the menu.
        assertTrue(nextStarted().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(menu.isFinishing());
    }

    @Test
    public void playOffersTheSavedRound() {
        prefs().edit().putInt("resume", 42_000).putInt("stage", 7).commit();
        MainPage menu = menu();
        tap(menu.playImage);
        // With a saved round, play first shows exitLayout and opens nothing. playButton returns to
        // the mode row. exitButton drops the saved round and opens Play with a stage from 1 to
        // 212.
        assertEquals(View.VISIBLE, menu.exitLayout.getVisibility());
        assertEquals(View.GONE, menu.modeLayoutOne.getVisibility());
        assertNull(opened());
        menu.playButton.performClick();
        assertEquals(View.GONE, menu.exitLayout.getVisibility());
        assertEquals(View.VISIBLE, menu.modeLayoutOne.getVisibility());
        tap(menu.playImage);
        // With the ad cleared, Play opens at once, without waiting for an interstitial.
        MainPage.interstitialAd = null;
        menu.exitButton.performClick();
        assertEquals(Play.class.getName(), opened());
        assertFalse(prefs().contains("resume"));
        int stage = prefs().getInt("stage", 0);
        assertTrue(stage >= 1 && stage <= 212);
    }

    @Test
    public void playStartsANewRoundAfterTheInterstitial() {
        MainPage menu = menu();
        assertNotNull(MainPage.interstitialAd);
        menu.playImage.performClick();
        // With an ad loaded, Play opens only at 800 ms and the static field is cleared once the ad
        // is shown. Here a new stage falls in 1 to 201, narrower than the 1 to 212 allowed on the
        // discard path.
        idle(799);
        assertNull(opened());
        idle(1);
        assertEquals(Play.class.getName(), opened());
        assertNull("the ad was shown", MainPage.interstitialAd);
        int stage = prefs().getInt("stage", 0);
        assertTrue(stage >= 1 && stage <= 201);
        // Without an ad, Play opens at once.
        tap(menu.playImage);
        assertEquals(Play.class.getName(), opened());
    }

    @Test
    public void resumeOpensPlayWithTheSavedRound() {
        prefs().edit().putInt("resume", 42_000).putInt("stage", 7).commit();
        MainPage menu = menu();
        // The first resume tap shows the ad and opens Play. The second opens Play directly, and
        // neither tap changes resume or stage.
        tap(menu.settingsImage);
        assertEquals(Play.class.getName(), opened());
        assertNull("the ad was shown", MainPage.interstitialAd);
        tap(menu.settingsImage);
        assertEquals(Play.class.getName(), opened());
        assertEquals(42_000, prefs().getInt("resume", 0));
        assertEquals(7, prefs().getInt("stage", 0));
    }

    @Test
    public void freeHintsDialogRewardRefillsTheSavedHints() {
        prefs().edit().putInt("hints", 2).commit();
        MainPage menu = menu();
        tap(menu.scoreImage);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The neutral button grants the reward, raising the saved hints from 2 to 10.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle(100);
        assertEquals(10, prefs().getInt("hints", 0));
    }

    @Test
    public void menuButtonsOpenTheirScreens() {
        MainPage menu = menu();
        tap(menu.infoImage);
        assertEquals(HowToPlay.class.getName(), opened());
        tap(menu.soundImage);
        assertEquals(Setting.class.getName(), opened());
        tap(menu.helpImage);
        assertEquals(Options.class.getName(), opened());
    }

    @Test
    public void onlineButtonsOpenSemInternetOffline() {
        prefs().edit().putInt("resume", 42_000).commit();
        offline();
        MainPage menu = menu();
        // Offline, each online-only button opens SemInternet instead; a saved round is stored so
        // that resume is among them.
        for (View button : new View[]{menu.playImage, menu.settingsImage, menu.scoreImage}) {
            tap(button);
            assertEquals(SemInternet.class.getName(), opened());
        }
    }
}
