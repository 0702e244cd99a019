package com.quarelia.bridator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Assert;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.quarelia.bridator.game.Play;
import com.quarelia.bridator.principal.MainPage;

/**
 * The host's part of every test: media the players can open, the clock, and the screens the app
 * starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTest {

    @Before
    public final void giveMediaInfo() {
        // Each sound lasts ten minutes: a looping player that reaches its end makes Robolectric
        // restart it at once, again and again.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The class name of the next activity the app started, or null. */
    protected static String opened() {
        Intent next = nextStarted();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    /** Starts the next activity the app started, which must be of the given type. */
    protected static <T extends Activity> T follow(Class<T> type) {
        Intent next = nextStarted();
        org.junit.Assert.assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The app's saved values. */
    protected static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("FIND_DIFF", Context.MODE_PRIVATE);
    }

    /** Takes the device off the network. */
    protected static void offline() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** The player comes from the main menu, which sets the time limit (90 s) and the animations. */
    protected static void comeFromTheMenu() {
        MainPage.stopMusic();
        start(MainPage.class);
        MainPage.stopMusic();
        while (nextStarted() != null) ;
    }

    /** A tap on a board at a point given in bitmap pixels of the level's pictures. */
    protected static void tap(Play play, View board, int x, int y) {
        long now = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                (float) x * Play.scaleWidth / play.leftBitmap.getWidth(),
                (float) y * Play.scaleHeight / play.leftBitmap.getHeight(), 0));
    }

    /** The status the action hands to System.exit, which is kept from ending the test run. */
    protected static int exitStatus(Runnable action) {
        SecurityManager system = System.getSecurityManager();
        int[] status = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }

            @Override
            public void checkPermission(java.security.Permission permission) {
            }
        });
        try {
            action.run();
            Assert.fail("no exit");
        } catch (SecurityException exit) {
            // The exit was kept from happening.
        } finally {
            System.setSecurityManager(system);
        }
        return status[0];
    }
}
