/*
 * Sets up the options screen from layout a_options with full inset padding, entry animations and
 * eight click targets handled by OptionsClickListener. When online, it builds and requests an ad
 * view stored in Privacy's static adView field, and separately asks for an ad through a_2.a;
 * offline, both ad layouts are removed from the layout. onResume restarts the background music if
 * the preference is on and no player exists, and onDestroy clears the shared static field.
 */
package com.quarelia.bridator.principal;

import B1.WindowHelper;

import R.WindowInsetsHelper;

import U0.e_2;
import U0.f;
import U0.g_2;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.quarelia.bridator.R;
import com.quarelia.bridator.info.Privacy;

import f1.a_2;

import app.bridator.listeners.AdLoadCallback;

import app.listeners.OptionsClickListener;

import d3.AdStatusListener;

import h.h_2;

import app.prefs.AppPrefs;

import B2.c_2;

public class Options extends h_2 {

    // CONSTANTES
    public static final int ZERO_INDEX = 0;
    // TextViews
    public TextView titleView;
    // ImageButtons
    public ImageButton backButton;
    // ImageViews
    public ImageView optionIconOne, optionIconTwo, optionIconThree, optionIconFour, optionIconFive, optionIconSix,
            optionIconSeven;
    // Animaciones
    public Animation titleAnimation, buttonAnimation;
    // LinearLayouts
    public LinearLayout adSection, adContainer;

    // METODOS

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_options);
        // Ventana Full Screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Siempre visible
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            WindowHelper.applyDisplayCutout(getWindow().getAttributes());
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        // All four sides follow the system bars, including the top, unlike About and Credits.
        WindowInsetsHelper.applyInsetsListener(this, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Aplica padding si el layout necesita no tapar status bar/navigation bar
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // LinearLayout
        adSection = findViewById(R.id.ladAd);
        adContainer = findViewById(R.id.llBanner);
        titleView = findViewById(2131362072);
        optionIconOne = findViewById(R.id.ivOptionOne);
        optionIconTwo = findViewById(R.id.ivOptionTwo);
        optionIconThree = findViewById(R.id.ivOptionThree);
        optionIconFour = findViewById(R.id.ivOptionFour);
        optionIconSix = findViewById(R.id.ivOptionSix);
        optionIconSeven = findViewById(R.id.ivOptionSeven);
        optionIconFive = findViewById(R.id.ivOptionFive);
        backButton = findViewById(R.id.btnBack);
        titleAnimation = AnimationUtils.loadAnimation(this, R.anim.animation_1);
        buttonAnimation = AnimationUtils.loadAnimation(this, R.anim.animation_4);
        titleView.startAnimation(titleAnimation);
        backButton.startAnimation(buttonAnimation);
        // Checked once in onCreate; a connection that comes up later has no effect until the
        // activity is created again.
        if (MainPage.isNetworkAvailable(this)) {
            // Writes to Privacy's field rather than one of its own, so if both screens are alive,
            // destroying either one clears the reference while the other's view is still attached.
            Privacy.adView = new g_2(this);
            adContainer.addView(Privacy.adView);
            Privacy.adView.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
            // Ancho del banner en dp segun el contenedor o la pantalla
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float density = outMetrics.density;
            // Before layout the container width is usually 0, so the screen width is used; e.g.
            // 720 px at density 2.0 gives 360 dp.
            float adWidthPixels = adContainer.getWidth();
            Privacy.adView.setAdSize(f.a((int) ((adWidthPixels == 0.0F ? outMetrics.widthPixels : adWidthPixels) / density)));
            e_2 adRequest = new e_2(new c_2(15));
            Privacy.adView.a(adRequest);
            // Case 2 of AdStatusListener, distinct from the 0 and 1 used by HowToPlay and Privacy.
            Privacy.adView.setAdListener(new AdStatusListener(this,2));
            e_2 interstitialAdRequest = new e_2(new c_2(15));
            // Uses a fresh request and AdLoadCallback case 2, where MainPage passes case 1 with
            // the same unit string.
            a_2.a(this,"ca-app-pub-0000000000000000/0000000003", interstitialAdRequest, new AdLoadCallback(2));
        }
        else {
            // Both layouts are set to GONE so they take up no space when offline.
            adSection.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
        }

        // The seven option icons get cases 0 to 6 in field order, and the back button gets case 7.
        optionIconOne.setOnClickListener(new OptionsClickListener(this,0));
        optionIconTwo.setOnClickListener(new OptionsClickListener(this,1));
        optionIconThree.setOnClickListener(new OptionsClickListener(this,2));
        optionIconFour.setOnClickListener(new OptionsClickListener(this,3));
        optionIconFive.setOnClickListener(new OptionsClickListener(this,4));
        optionIconSix.setOnClickListener(new OptionsClickListener(this,5));
        optionIconSeven.setOnClickListener(new OptionsClickListener(this,6));
        backButton.setOnClickListener(new OptionsClickListener(this,7));
    }

    @Override
    public final void onResume() {
        // Starts songone when the "music" preference is true or unset and MainPage holds no
        // player; currentTrack is not updated.
        if (AppPrefs.getPrefs(this).getBoolean("music", true) && MainPage.musicPlayer == null) {
            MainPage.playMusic(this, R.raw.songone);
            MainPage.musicPlayer.setLooping(true);
        }
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        // The static banner is let go with the screen, so it keeps no finished activity alive.
        Privacy.adView = null;
        super.onDestroy();
    }
}
