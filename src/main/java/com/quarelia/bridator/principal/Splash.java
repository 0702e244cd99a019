/*
 * Runs the launch screen in a fullscreen window. It reads key/value defaults from an XML resource
 * into a map and registers them with the remote config, along with an update listener. It then
 * copies the appPackageName and appVersionNumber entries from that config into AppPrefs. It also
 * reads the installed package name and version and starts an interstitial ad load when MainPage
 * reports a network. It plays title and logo animations that it keeps in MainPage's static fields
 * and posts an action to run eight seconds later. showAdThenMain is the way out: it hands off to a
 * held ad if there is one, or opens MainPage directly.
 */
package com.quarelia.bridator.principal;

import B2.c_2;

import Q2.b_2;
import Q2.i;

import R2.f;
import R2.m_2;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bridator.listeners.AdLoadCallback;
import app.bridator.listeners.DelayedAction;
import app.tasks.ActionRunnable;

import com.quarelia.bridator.R;

import f1.a_2;

import h.e_2;
import h.h_2;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.prefs.AppPrefs;

public class Splash extends h_2 {

    public Button primaryButton, secondaryButton;
    public ImageView logoView;
    public LinearLayout buttonLayout;
    public TextView titleView;

    /**
     * Both fields start empty and stay empty if the package lookup below fails.
     */
    public String packageName = "", versionName = "";

    public static e_2 notificationDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // FULLSCREEN
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // TRANSPARENT STATUS BAR AND NAVIGATION BARS
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        // SET CUTOUT AREAS
        if (Build.VERSION.SDK_INT >= 28) {
            B1.WindowHelper.applyDisplayCutout(getWindow().getAttributes());
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        titleView = findViewById(R.id.splash_title_text_view);
        logoView = findViewById(R.id.splash_logo_image_view);
        buttonLayout = findViewById(R.id.splash_button_layout);
        primaryButton = findViewById(R.id.PP_button);
        secondaryButton = findViewById(R.id.about_button);

        // INITIALIZE FIREBASE REMOTE CONFIG
        b_2 remoteConfig = ((i) X1.e_2.c().b(i.class)).a();

        HashMap<String, Object> remoteConfig_DefaultsMap = new HashMap<>();

        try {
            Resources resources = remoteConfig.a.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                // The loop remembers the name of the last start tag. Text inside a key or value
                // tag becomes the pending key or value, and the closing entry tag stores the pair.
                // For example, an entry with key k and value v puts k -> v. An entry missing
                // either part is logged and dropped, and the pair is cleared either way, so it
                // cannot leak into the next entry.
                XmlPullParser parser = resources.getXml(2131951621);
                String key = null, value = null, currentTag = null;

                for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        currentTag = parser.getName();

                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (parser.getName().equals("entry")) {
                            if (key != null && value != null) {
                                remoteConfig_DefaultsMap.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // The tag is cleared on every end tag, so text after a closing tag is
                        // ignored until the next start tag.
                        currentTag = null;
                    } else if (eventType == XmlPullParser.TEXT && currentTag != null) {

                        switch (currentTag) {
                            case "key":
                                key = parser.getText();
                                break;

                            case "value":
                                value = parser.getText();
                                break;

                            // Text inside any tag other than key or value is logged and skipped.
                            default:
                                Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // A parse error stops the loop but keeps the entries read so far, and those are still
            // registered below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        try {
            R2.e_2 defaultsBuilder = f.c();
            // The map, empty if the resources were missing, is wrapped in a JSONObject and built
            // into the defaults config.
            defaultsBuilder.b = new JSONObject(remoteConfig_DefaultsMap);
            f defaultsConfig = defaultsBuilder.a();
            remoteConfig.f.d(defaultsConfig).k(f2.i.INSTANCE, new E.g_2(10));
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            f0.a_2.k(null);
        }

        m_2 updateListener = new m_2(1, remoteConfig);
        C0.e_2 updateListeners = remoteConfig.i;
        // The listener is added while holding that collection's lock, so the add and the call
        // after it cannot interleave with other code that synchronizes on the same object.
        synchronized (updateListeners) {
            updateListeners.r.add(updateListener);
            updateListeners.c();
        }

        // Both entries are read right after registration; nothing here waits for the update
        // listener before reading.
        AppPrefs.appPackageName = ((i) X1.e_2.c().b(i.class)).a().a("appPackageName");
        AppPrefs.appVersionNumber = ((i) X1.e_2.c().b(i.class)).a().a("appVersionNumber");

        try {
            // Flag 0 asks for only the basic package fields. On lookup failure the stack trace is
            // printed and both fields stay empty.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            packageName = packageInfo.packageName;
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Without a network no ad load starts here.
        if (MainPage.isNetworkAvailable(this)) loadAds();

        // The animations are both stored in MainPage's static fields and started on this screen's
        // views.
        MainPage.titleAnimation = AnimationUtils.loadAnimation(this, R.anim.title_move_animation);
        MainPage.introAnimation = AnimationUtils.loadAnimation(this, R.anim.logo_move_animation);

        titleView.startAnimation(MainPage.titleAnimation);
        logoView.startAnimation(MainPage.introAnimation);

        // The handler is created on the thread running onCreate, so the ActionRunnable with index
        // 14 runs on that thread's looper 8000 ms after creation.
        new Handler().postDelayed(new ActionRunnable(14, this), 8000);
    }

    /**
     * Starts a single ad load with a newly built request, reporting to an AdLoadCallback with
     * index 3. Nothing in this method stores the result.
     */
    public final void loadAds() {
        c_2 adRequests;
        U0.e_2 adRequestsTwo;
        AdLoadCallback adLoadCallback;

        // ON APP CREATION, LOAD INTERSTITIAL AD
        adRequests = new c_2(15);
        adRequestsTwo = new U0.e_2(adRequests);
        adLoadCallback = new AdLoadCallback(3);
        a_2.a(this, "ca-app-pub-0000000000000000/0000000000", adRequestsTwo, adLoadCallback);
    }

    /**
     * Request code 1 is the notification question of SplashClickListener; whatever the answer, the
     * launch goes on.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) showAdThenMain();
    }

    /**
     * With an interstitial held, its c and b methods are called with this activity and with a
     * DelayedAction of index 4, and MainPage is not started here. Otherwise MainPage opens with
     * FLAG_ACTIVITY_CLEAR_TOP, which closes any activities above an existing MainPage in the task.
     */
    public final void showAdThenMain() {
        if (MainPage.interstitialAd != null) {
            MainPage.interstitialAd.c(this);

            MainPage.interstitialAd.b(new DelayedAction(this, 4));
        } else {
            MainPage.homeIntent = new Intent(this, MainPage.class);
            MainPage.homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(MainPage.homeIntent);
        }
    }
}
