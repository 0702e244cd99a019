/*
 * Sets up a fullscreen screen from layout a_credits with the same window flags, inset padding and
 * entry animations as About, and routes its back and info buttons to CreditsClickListener. On each
 * resume it brings back the shared background music if the preference allows it and MainPage holds
 * no player.
 */
package com.quarelia.bridator.info;

import B1.WindowHelper;

import R.WindowInsetsHelper;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.quarelia.bridator.R;
import com.quarelia.bridator.principal.MainPage;

import d3.CreditsClickListener;

import h.h_2;

import app.prefs.AppPrefs;

public class Credits extends h_2 {

    // CONSTANTES
    public static final int INITIAL_STATE = 0;
    // ImageButtons
    public ImageButton backButton;
    // TextViews
    public TextView titleView;
    // Buttons
    public Button infoButton;
    // Animaciones
    public Animation titleAnimation, buttonAnimation;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_credits);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Siempre visible
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            // Applied only from API 28 (Android 9) on: the window attributes go to the cutout
            // helper, and the navigation bar is hidden in sticky immersive mode, so a swipe shows
            // it only for a moment.
            WindowHelper.applyDisplayCutout(getWindow().getAttributes());
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        // Left, right and bottom padding match the system bars, but the top stays at INITIAL_STATE
        // (0), so the title sits under the translucent status bar rather than below it.
        WindowInsetsHelper.applyInsetsListener(this, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Aplica padding si el layout necesita no tapar status bar/navigation bar
            v.setPadding(systemBars.left, INITIAL_STATE, systemBars.right, systemBars.bottom);
            // The insets are handed back as received instead of being consumed, so child views can
            // still read them.
            return insets;
        });
        titleView = findViewById(R.id.txtTitle);
        backButton = findViewById(R.id.btnBack);
        infoButton = findViewById(R.id.btnInfo);
        titleAnimation = AnimationUtils.loadAnimation(this, R.anim.animation_1);
        buttonAnimation = AnimationUtils.loadAnimation(this, R.anim.animation_4);
        titleView.startAnimation(titleAnimation);
        backButton.startAnimation(buttonAnimation);

        // CreditsClickListener tells its cases apart by the number: 0 is the back button and 1 is
        // the info button.
        backButton.setOnClickListener(new CreditsClickListener(this,0));
        infoButton.setOnClickListener(new CreditsClickListener(this,1));
    }

    @Override
    public final void onResume() {
        // Missing "music" defaults to true, so a fresh install plays songone here whenever no
        // MainPage.musicPlayer exists; playMusic already loops it.
        if (AppPrefs.getPrefs(this).getBoolean("music", true) && MainPage.musicPlayer == null) {
            MainPage.playMusic(this, R.raw.songone);
            MainPage.musicPlayer.setLooping(true);
        }
        super.onResume();
    }
}
