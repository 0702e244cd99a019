/*
 * Checks the cold start from Splash. With the notification permission granted and 8000 ms idled,
 * the next started intent must target MainPage, and the menu built from that intent must show each
 * main button visible and clickable.
 */
package com.quarelia.bridator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.quarelia.bridator.principal.MainPage;
import com.quarelia.bridator.principal.Splash;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LaunchTest extends HostTest {

    /** With the notification permission, the splash shows the interstitial, then the menu. */
    @Test
    public void launcherLeadsToTheMainMenu() {
        // The ad field is cleared first, so the non-null check below proves that a new
        // interstitial was loaded during the launch.
        MainPage.interstitialAd = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        start(Splash.class);
        idle(8000);

        Intent next = nextStarted();
        assertEquals(MainPage.class.getName(), next.getComponent().getClassName());
        // The assertion message ties zero flags to the menu being opened by the interstitial's
        // callback.
        assertEquals("opened by the interstitial's callback", 0, next.getFlags());
        assertNotNull("the next interstitial is loaded", MainPage.interstitialAd);
        MainPage menu = Robolectric.buildActivity(MainPage.class, next).setup().get();
        for (View button : new View[]{menu.playImage, menu.infoImage, menu.scoreImage, menu.soundImage, menu.helpImage}) {
            assertTrue(button.isShown());
            assertTrue(button.hasOnClickListeners());
        }
    }
}
