/*
 * Losing screen, built entirely in onCreate: it applies the same full-screen window setup as the
 * other game screens and loads a banner only when the network is available. It plays a sound
 * effect and animates a single OK button, whose click goes to a NavigationClickListener created
 * with mode 0.
 */
package com.quarelia.bridator.game;

import B1.WindowHelper;

import R.ActivityInitCallback;
import R.WindowInsetsHelper;

import a3.BannerAdLoader;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import app.bridator.listeners.NavigationClickListener;

import com.quarelia.bridator.R;
import com.quarelia.bridator.principal.MainPage;

import h.h_2;

/**
 * {@link android.app.Activity} encarregat de mostrar la pantalla de perdut.
 */
public class Lost extends h_2 {
    public static final int defaultValue = 0;

    public Button menuButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558433);
        WindowInsetsHelper.applyInsetsListener(this, new ActivityInitCallback(this, 2));
        // Full-screen with translucent bars; cutout handling and sticky immersive mode apply only
        // on API 28 and above.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            WindowHelper.applyDisplayCutout(this.getWindow().getAttributes());
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        if(MainPage.isNetworkAvailable(Lost.this)) {
            BannerAdLoader.loadBanner(Lost.this, this.findViewById(R.id.common_linearly_ad));
        }

        // Played in onCreate, so it plays again whenever Android recreates this activity, for
        // example on a configuration change.
        MainPage.playEffect(this, 2131689480);

        // Animació i acció del botó
        this.menuButton = findViewById(R.id.common_ok_button);
        this.menuButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim.animation_4));
        this.menuButton.setOnClickListener(new NavigationClickListener(this, 0));
    }
}
