/*
 * Shows the no-connection screen in a fullscreen window with translucent system bars and an insets
 * listener. It handles display cutouts and uses immersive mode from API 28. Its one button, the
 * refresh button, gets a NavigationClickListener with index 4.
 */
package com.quarelia.bridator.utility;

import B1.WindowHelper;

import R.ActivityInitCallback;
import R.WindowInsetsHelper;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import app.bridator.listeners.NavigationClickListener;

import com.quarelia.bridator.R;

import h.h_2;

public class SemInternet extends h_2 {

    public static final int INITIAL = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet);

        // FULLSCREEN
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // TRANSPARENT STATUS BAR AND NAVIGATION BARS
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        // SET CUTOUT AREAS
        if(Build.VERSION.SDK_INT >= 28) {
            WindowHelper.applyDisplayCutout(getWindow().getAttributes());
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        WindowInsetsHelper.applyInsetsListener(this, new ActivityInitCallback(this, 10));

        Button refreshButton = findViewById(R.id.refresh_button);
        refreshButton.setOnClickListener(new NavigationClickListener(this, 4));
    }
}
