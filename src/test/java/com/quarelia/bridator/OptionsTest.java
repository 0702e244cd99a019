/*
 * Drives the Options screen as a user reaches it, from the main menu's help image, and checks
 * where each option icon leads: Privacy, About and Credits, the share chooser, the store dialogs,
 * the offline page, and the dialog shown when no app can take a link. Each test starts from the
 * same setup, which stops the menu music and then lets the interstitial load, so the ad and music
 * assertions rely on that order. The tap and press helpers let idle time pass after each click, so
 * a screen started late is there before the next assertion.
 */
package com.quarelia.bridator;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.quarelia.bridator.info.About;
import com.quarelia.bridator.info.Credits;
import com.quarelia.bridator.info.Privacy;
import com.quarelia.bridator.principal.MainPage;
import com.quarelia.bridator.principal.Options;
import com.quarelia.bridator.utility.SemInternet;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class OptionsTest extends HostTest {

    /**
     * The market link that icons five and six must open from their dialogs' positive button.
     */
    private static final String STORE = "market://details?id=com.quarelia.bridator";
    private Options options;

    @Before
    public void openFromTheMenu() {
        // MainPage keeps its players in static fields, which outlive a single test, so the music
        // is stopped before the menu opens.
        MainPage.stopMusic();
        start(MainPage.class).helpImage.performClick();
        // Gives the menu's click 800 ms to start Options before that activity is taken up.
        idle(800);
        options = follow(Options.class);
        idle(100); // the interstitial loads
    }

    private static void tap(View view) {
        view.performClick();
        idle(1000);
    }

    /**
     * The latest dialog must be an AlertDialog; button is one of DialogInterface's BUTTON_
     * constants.
     */
    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle(10);
    }

    @Test
    public void privacyAboutAndBackOpenTheirScreens() {
        tap(options.optionIconOne);
        assertEquals(Privacy.class.getName(), opened());
        tap(options.optionIconSeven);
        assertEquals(About.class.getName(), opened());
        tap(options.backButton);
        assertEquals(MainPage.class.getName(), opened());
    }

    @Test
    public void creditsOpenAfterTheInterstitial() {
        // Credits goes through the interstitial: it is loaded here, null once Credits is open, and
        // the menu music must be playing again after it.
        assertNotNull(MainPage.interstitialAd);
        options.optionIconTwo.performClick();
        idle(800);
        assertEquals(Credits.class.getName(), opened());
        assertNull("the ad was shown", MainPage.interstitialAd);
        assertTrue(MainPage.musicPlayer.isPlaying());
        // A second press, with no ad left, still opens Credits.
        tap(options.optionIconTwo);
        assertEquals(Credits.class.getName(), opened());
    }

    @Test
    public void shareOpensTheChooser() {
        tap(options.optionIconThree);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("/store/apps/details?id="));
    }

    @Test
    public void rateAndStoreDialogsOpenTheStoreOrOnlyClick() {
        // Icons four to six each show a dialog: its negative button must start nothing, and its
        // positive one must start a view of the page at the same index.
        View[] icons = {options.optionIconFour, options.optionIconFive, options.optionIconSix};
        String[] pages = {"https://play.google.com/store/apps/dev?id=", STORE, STORE};
        for (int i = 0; i < 3; i++) {
            tap(icons[i]);
            press(BUTTON_NEGATIVE);
            assertNull(nextStarted());
            tap(icons[i]);
            press(BUTTON_POSITIVE);
            assertTrue(nextStarted().getDataString().startsWith(pages[i]));
        }
    }

    @Test
    public void withoutAStoreAppTheWebPageOpensAndWithoutABrowserADialogExplains() {
        // With checkActivities on, starting an intent that no activity resolves fails, so only
        // intents given a ResolveInfo below can open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String web = "https://play.google.com/store/apps/details?id=com.quarelia.bridator";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the store's web page gets a handler: icon five's market link falls back to that
        // page, while icon four's developer page has none and ends in the explaining dialog.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        tap(options.optionIconFive);
        press(BUTTON_POSITIVE);
        assertEquals(web, nextStarted().getDataString());
        tap(options.optionIconFour);
        press(BUTTON_POSITIVE);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(options.getString(R.string.no_global_info_title), shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void onlineOnlyOptionsOpenSemInternetOffline() {
        // Offline, each of icons three to six must open SemInternet instead of its share or store
        // action.
        offline();
        for (View icon : new View[]{options.optionIconThree, options.optionIconFour, options.optionIconFive, options.optionIconSix}) {
            tap(icon);
            assertEquals(SemInternet.class.getName(), opened());
        }
    }

    @Test
    public void aboutAfterTheInterstitialKeepsTheMusicSwitchedOff() {
        // With the in-game music preference off, opening About must leave MainPage.musicPlayer
        // null, since setup stopped it and nothing may start it again.
        prefs().edit().putBoolean("music", false).apply();
        tap(options.optionIconSeven);
        assertEquals(About.class.getName(), opened());
        assertNull(MainPage.musicPlayer);
    }
}
