/*
 * Walks the app from its launcher activity to MainPage, building each started screen with
 * Robolectric, printing its visible texts and saving a PNG of it. show sizes the bitmap from the
 * decor view's current width and height, then lets a second pass and clears every animation
 * through settle before drawing. Intents with no component, such as the permission request, are
 * passed over in the walk.
 */
package com.quarelia.bridator;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: Robolectric plays the device. It starts the launcher activity, lets the splash run,
 * answers the notification question as a new user would, and prints each screen up to the main
 * menu, with a PNG of each under target/screens.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends HostTest {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher class is loaded by the name in the intent's component and built with that
        // intent.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());

        // After 8 s of splash, a dialog still showing is taken as the notification question: it is
        // answered, the grant is recorded in the shadow, and the result goes to the activity with
        // request code 1.
        idle(8000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            show("notification question", dialog.getWindow().getDecorView());
            dialog.findViewById(2131361915).performClick();
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
            activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                    new int[]{PackageManager.PERMISSION_GRANTED});
        }
        idle(1000);

        Intent next;
        // The walk stops once MainPage is reached or no started intent is left; each other screen
        // gets 2 s before it is shown.
        while (!activity.getClass().getSimpleName().equals("MainPage")
                && (next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) continue;
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            idle(2000);
            show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
        }
    }

    private static void show(String name, View root) throws IOException {
        System.out.println("== " + name);
        printTexts(root);
        // The size is read before idle and settle, and each side is at least 1, since createBitmap
        // rejects a zero size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        // The picture is taken once the screen's animations are over.
        idle(1000);
        settle(root);
        root.draw(new Canvas(bitmap));
        // Spaces become underscores, so "notification question" is saved as
        // notification_question.png.
        File file = new File("target/screens/" + name.replace(' ', '_') + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (" + file + ")");
    }

    /** Ends the view animations, so that the picture shows the settled screen. */
    private static void settle(View view) {
        // Recurses through every child, so nested animations end as well.
        view.clearAnimation();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) settle(((ViewGroup) view).getChildAt(i));
        }
    }

    private static void printTexts(View view) {
        // A hidden view hides its whole subtree, so the walk stops there; only non-empty TextView
        // texts are printed, buttons included, since they extend TextView.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
