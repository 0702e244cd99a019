/*
 * Runs the Splash screen through the cases it tells apart after 8 s of idle time. With the
 * installed version unchanged, it asks for the notification permission unless already granted and
 * then opens MainPage with only FLAG_ACTIVITY_CLEAR_TOP set. With the version set to 0.9 it shows
 * update buttons when online and opens SemInternet when offline. The interstitial is cleared
 * before each test, and started intents are read through nextActivity, which passes over the
 * permission request.
 */
package com.quarelia.bridator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.quarelia.bridator.principal.MainPage;
import com.quarelia.bridator.principal.Splash;
import com.quarelia.bridator.utility.SemInternet;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class SplashTest extends HostTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void noAdYet() {
        MainPage.interstitialAd = null;
    }

    private void installedVersion(String versionName) throws Exception {
        // Rewrites versionName in the app's own package info, so Splash sees 0.9 as the installed
        // version.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = versionName;
    }

    @Test
    public void sameVersionWithoutAnAdOpensTheMenuAtOnce() {
        // With the permission already granted and no network, nothing is asked and the menu opens
        // without an ad.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        offline();
        start(Splash.class);
        idle(8000);

        Intent next = nextActivity();
        assertEquals(MainPage.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
    }

    @Test
    public void sameVersionWithoutPermissionAsksAndGoesOnWithTheAnswer() {
        Splash splash = start(Splash.class);
        idle(8000);
        Dialog question = ShadowDialog.getLatestDialog();
        assertTrue(question.isShowing());
        assertNull(nextActivity());

        // Clicking this view of the question must close it and issue a permission request with
        // code 1; the denied answer is then passed in by hand, and the menu still opens.
        question.findViewById(2131361915).performClick();
        assertTrue(!question.isShowing());
        assertEquals(1, shadowOf(splash).getLastRequestedPermission().requestCode);
        splash.onRequestPermissionsResult(1, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                new int[]{PackageManager.PERMISSION_DENIED});
        idle(100);
        assertEquals(MainPage.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void newVersionOnlineShowsTheUpdatePanelAndItsButtons() throws Exception {
        installedVersion("0.9");
        Splash splash = start(Splash.class);
        idle(8000);
        assertEquals(View.VISIBLE, splash.buttonLayout.getVisibility());
        assertEquals(View.GONE, splash.logoView.getVisibility());
        assertNotNull(MainPage.effectPlayer);
        assertNull(nextActivity());

        // The secondary button skips the update: MainPage opens and the button panel hides.
        splash.secondaryButton.performClick();
        assertEquals(MainPage.class.getName(), nextActivity().getComponent().getClassName());
        assertEquals(View.GONE, splash.buttonLayout.getVisibility());

        // The primary button must exit with status 0, having started the store page and the home
        // screen and finished Splash.
        assertEquals(0, exitStatus(splash.primaryButton::performClick));
        // The last started comes first: the store page, over the home screen.
        assertEquals("https://play.google.com/store/apps/details?id=com.quarelia.bridator",
                nextActivity().getDataString());
        assertTrue(nextActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void newVersionOfflineOpensTheOfflinePage() throws Exception {
        installedVersion("0.9");
        offline();
        start(Splash.class);
        idle(8000);
        assertEquals(SemInternet.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void refreshOnTheOfflinePageOpensTheMenu() {
        // The refresh button opens the menu only after a delay between 700 and 800 ms.
        SemInternet page = start(SemInternet.class);
        page.findViewById(R.id.refresh_button).performClick();
        idle(700);
        assertNull(nextActivity());
        idle(100);
        assertEquals(MainPage.class.getName(), nextActivity().getComponent().getClassName());
    }

    /** The next activity started, past the system's permission screen. */
    private static Intent nextActivity() {
        // A started intent with no component and an action ending in REQUEST_PERMISSIONS is the
        // permission request and is skipped; a null intent ends the loop and is returned.
        Intent next = nextStarted();
        while (next != null && next.getComponent() == null && next.getAction() != null
                && next.getAction().endsWith("REQUEST_PERMISSIONS")) {
            next = nextStarted();
        }
        return next;
    }
}
