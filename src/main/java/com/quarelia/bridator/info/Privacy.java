package com.quarelia.bridator.info;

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
import android.widget.LinearLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.quarelia.bridator.R;
import com.quarelia.bridator.principal.MainPage;

import app.bridator.listeners.NavigationClickListener;

import d3.AdStatusListener;

import h.h_2;

import B2.c_2;

/**
 * Privacy screen. It shows a banner only when online, using the same sizing as HowToPlay.
 */
public class Privacy extends h_2 {

    /**
     * Options also stores its banner in this static field, so it holds whichever of the two
     * screens built a banner last, until one of them is destroyed.
     */
    public static g_2 adView;
    // ImageButtons
    public ImageButton backButton;
    // LinearLayouts
    public LinearLayout adSection, adContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_privacy);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Siempre visible
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            WindowHelper.applyDisplayCutout(getWindow().getAttributes());
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        // All four insets are applied, so no content sits under the system bars.
        WindowInsetsHelper.applyInsetsListener(this, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Aplica padding si el layout necesita no tapar status bar/navigation bar
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        backButton = findViewById(R.id.btnBack);
        adSection = findViewById(R.id.ladAd);
        adContainer = findViewById(R.id.llBanner);
        Animation buttonAnimation = AnimationUtils.loadAnimation(this, R.anim.animation_4);
        backButton.startAnimation(buttonAnimation);
        // Without a network both ad views are set to GONE, so the layout closes the gap.
        if (MainPage.isNetworkAvailable(this)) {
            adView = new g_2(this);
            adContainer.addView(adView);
            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
            // Ancho del banner en dp segun el contenedor o la pantalla
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float density = outMetrics.density;
            // The container reports 0 before the first layout pass, so the screen width is the
            // fallback. Example: 720 px at density 2.0 gives 360 dp.
            float adWidthPixels = adContainer.getWidth();
            adView.setAdSize(f.a((int) ((adWidthPixels == 0.0F ? outMetrics.widthPixels : adWidthPixels) / density)));
            e_2 adRequest = new e_2(new c_2(15));
            adView.a(adRequest);
            // Index 1 identifies this screen to the shared ad listener.
            adView.setAdListener(new AdStatusListener(this,1));
        }
        else {
            adSection.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
        }
        // Index 3 picks this screen's back navigation.
        backButton.setOnClickListener(new NavigationClickListener(this,3));
    }

    @Override
    public final void onDestroy() {
        // The static banner is let go with the screen, so it keeps no finished activity alive.
        adView = null;
        super.onDestroy();
    }
}
