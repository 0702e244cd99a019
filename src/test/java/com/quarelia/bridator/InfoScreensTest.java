/*
 * Robolectric tests for the how-to-play, privacy, about and credits screens, each opened from the
 * main menu or started directly with HostTest's helpers. They check that the banner row shows or
 * collapses, that back and info buttons open the expected activity after the expected delay, and
 * that About and Credits restart the menu music only when the music preference is on. MainPage
 * keeps the music player and the interstitial in static fields, so reset stops the music and
 * clears the ad before each test so nothing carries over from an earlier one.
 */
package com.quarelia.bridator;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.quarelia.bridator.info.About;
import com.quarelia.bridator.info.Credits;
import com.quarelia.bridator.info.HowToPlay;
import com.quarelia.bridator.info.Privacy;
import com.quarelia.bridator.principal.MainPage;
import com.quarelia.bridator.principal.Options;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import U0.g_2;

public class InfoScreensTest extends HostTest {

    @Before
    public void reset() {
        MainPage.stopMusic();
        MainPage.interstitialAd = null;
    }

    /**
     * Clicks the button, idles 1000 ms so delayed navigation has fired, then returns what follow
     * gives for the requested type.
     */
    private static <T extends Activity> T openFrom(View button, Class<T> type) {
        button.performClick();
        idle(1000);
        return follow(type);
    }

    /**
     * The banner container and the ad row must share one visibility. The child type is checked
     * only for VISIBLE, so a collapsed row passes whatever it holds.
     */
    private static void assertBanner(Activity screen, int visibility) {
        ViewGroup banner = screen.findViewById(R.id.llBanner);
        assertEquals(visibility, banner.getVisibility());
        assertEquals(visibility, screen.findViewById(R.id.ladAd).getVisibility());
        if (visibility == View.VISIBLE) assertTrue(banner.getChildAt(0) instanceof g_2);
    }

    @Test
    public void howToPlayShowsABannerAndGoesBackToTheMenu() {
        HowToPlay help = openFrom(start(MainPage.class).infoImage, HowToPlay.class);
        assertBanner(help, View.VISIBLE);
        help.backButton.performClick();
        idle(1000);
        assertEquals(MainPage.class.getName(), opened());
    }

    @Test
    public void privacyShowsABannerAndGoesBackToOptions() {
        Options options = openFrom(start(MainPage.class).helpImage, Options.class);
        Privacy privacy = openFrom(options.optionIconOne, Privacy.class);
        assertBanner(privacy, View.VISIBLE);
        privacy.backButton.performClick();
        idle(1000);
        assertEquals(Options.class.getName(), opened());
    }

    @Test
    public void adRowsHideOfflineOrWhenTheBannerFails() {
        for (Class<? extends Activity> type : List.of(HowToPlay.class, Privacy.class, Options.class)) {
            Activity screen = start(type);
            ((g_2) ((ViewGroup) screen.findViewById(R.id.llBanner)).getChildAt(0)).adListener.b(null);
            assertBanner(screen, View.GONE);
        }
        // Once offline, freshly started screens must hide the row without any listener call.
        offline();
        assertBanner(start(HowToPlay.class), View.GONE);
        assertBanner(start(Privacy.class), View.GONE);
    }

    @Test
    public void aboutAndCreditsGoBackToOptionsAndOpenPrivacy() {
        Options options = openFrom(start(MainPage.class).helpImage, Options.class);
        for (Activity screen : List.of(openFrom(options.optionIconSeven, About.class),
                openFrom(options.optionIconTwo, Credits.class))) {
            // Info opens Privacy at once, with no idling.
            screen.findViewById(R.id.btnInfo).performClick();
            assertEquals(Privacy.class.getName(), opened());
            screen.findViewById(R.id.btnBack).performClick();
            // After 999 ms nothing has opened, and one more millisecond brings up Options, so the
            // back delay is pinned at exactly 1000 ms.
            idle(999);
            assertNull(opened());
            idle(1);
            assertEquals(Options.class.getName(), opened());
        }
    }

    @Test
    public void aboutAndCreditsResumeTheMenuMusicOnlyWhenMusicIsOn() {
        for (Class<? extends Activity> type : List.of(About.class, Credits.class)) {
            // One controller per screen is reused, so each pass goes through pause, stop, restart,
            // start and resume rather than a fresh create.
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type).setup();
            for (boolean on : new boolean[]{true, false}) {
                prefs().edit().putBoolean("music", on).commit();
                // With music stopped first, a playing player afterwards can only come from the
                // screen's return to the foreground.
                MainPage.stopMusic();
                screen.pause().stop().restart().start().resume();
                assertEquals(on, MainPage.musicPlayer != null && MainPage.musicPlayer.isPlaying());
            }
        }
    }
}
