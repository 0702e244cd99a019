/*
 * Builds a fullscreen screen from layout a_info with translucent status and navigation bars, pads
 * its root for the system bars, animates the title and back button, and hands both buttons to
 * AboutClickListener. onResume restarts the shared MainPage background music only when some other
 * screen has stopped it.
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

import d3.AboutClickListener;

import h.h_2;

import app.prefs.AppPrefs;

public class About extends h_2 {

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
        // The layout must be set before the findViewById calls below, or they return null and the
        // startAnimation calls fail.
        setContentView(R.layout.a_info);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Siempre visible
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            // Runs only on Android 9 (API 28) and later; on older versions the cutout helper and
            // the immersive flags are skipped and only the window flags above apply.
            WindowHelper.applyDisplayCutout(getWindow().getAttributes());
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        // Top padding is pinned to INITIAL_STATE (0), so content reaches under the translucent
        // status bar while the other sides follow the bars; e.g. a 48 px bottom bar gives bottom
        // padding 48 and top 0.
        WindowInsetsHelper.applyInsetsListener(this, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Aplica padding si el layout necesita no tapar status bar/navigation bar
            v.setPadding(systemBars.left, INITIAL_STATE, systemBars.right, systemBars.bottom);
            return insets;
        });
        titleView = findViewById(R.id.txtTitle);
        backButton = findViewById(R.id.btnBack);
        infoButton = findViewById(R.id.btnInfo);
        titleAnimation = AnimationUtils.loadAnimation(this, R.anim.animation_1);
        buttonAnimation = AnimationUtils.loadAnimation(this, R.anim.animation_4);
        titleView.startAnimation(titleAnimation);
        backButton.startAnimation(buttonAnimation);

        // The two listeners differ only in the number passed: 0 for the back button, 1 for the
        // info button.
        backButton.setOnClickListener(new AboutClickListener(this,0));
        infoButton.setOnClickListener(new AboutClickListener(this,1));
    }

    @Override
    public final void onResume() {
        // Starts songone only when the "music" preference is on (true if it was never saved) and
        // no player exists, as after MainPage.stopMusic set it to null; currentTrack is left
        // unchanged.
        if (AppPrefs.getPrefs(this).getBoolean("music", true) && MainPage.musicPlayer == null) {
            MainPage.playMusic(this, R.raw.songone);
            MainPage.musicPlayer.setLooping(true);
        }
        super.onResume();
    }
}
