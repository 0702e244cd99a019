/*
 * Level-cleared screen. onCreate reads the counter stored under key "1", which defaults to 1, and
 * requests an interstitial ad only when online. It also plays a sound effect, starts two particle
 * emitters in separate containers and wires the next button to a NavigationClickListener created
 * with mode 1. advanceLevel decides whether to show the interstitial stored in MainPage or simply
 * bump the counter and finish.
 */
package com.quarelia.bridator.game;

import B1.WindowHelper;

import R.ActivityInitCallback;
import R.WindowInsetsHelper;

import U0.e_2;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import app.bridator.listeners.AdLoadCallback;
import app.bridator.listeners.DelayedAction;
import app.bridator.listeners.NavigationClickListener;

import B2.c_2;

import com.quarelia.bridator.R;
import com.quarelia.bridator.principal.MainPage;

import f1.a_2;

import h.h_2;

import i3.d_2;

import app.prefs.AppPrefs;

/**
 * {@link android.app.Activity} que mostra la pantalla de nivell superat.
 */
public class NextLevel extends h_2 {
    public static final int defaultValue = 0;

    /**
     * Counter loaded in onCreate and rewritten through AppPrefs.saveLevel by advanceLevel.
     */
    public int levelsPassed;

    public Button nextButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558435);
        WindowInsetsHelper.applyInsetsListener(this, new ActivityInitCallback(this, 3));
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            WindowHelper.applyDisplayCutout(this.getWindow().getAttributes());
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        this.levelsPassed = AppPrefs.getPrefs(this.getApplicationContext()).getInt("1", 1);
        if(MainPage.isNetworkAvailable(NextLevel.this)) {
            // The ad request and its AdLoadCallback are built only when MainPage reports a network
            // connection.
            c_2 request = new c_2(15);
            a_2.a(NextLevel.this, "ca-app-pub-0000000000000000/0000000000", new e_2(request), new AdLoadCallback(0));
        }

        MainPage.playEffect(this, 2131689483);

        // Emissors de partícules
        h3.g_2 emitter = new h3.g_2(NextLevel.this, 80, 2131230843, 10000L);
        float scale = emitter.p;
        emitter.m.add(new i3.a_2(0.0F * scale, scale * 0.3F, 180, 180));
        emitter.m.add(new d_2(144.0F, 144.0F));
        i3.a_2 acceleration = new i3.a_2();
        acceleration.b = 5e-05F;
        acceleration.c = 5e-05F;
        acceleration.d = 90;
        acceleration.e = 90;
        emitter.m.add(acceleration);
        // Called only after every component has been added to m, so the emitter starts with its
        // full setup.
        emitter.c(this.findViewById(R.id.particleContainer));
        h3.g_2 emitter2 = new h3.g_2(NextLevel.this, 80, 2131230842, 10000L);
        float scale2 = emitter2.p;
        emitter2.m.add(new i3.a_2(0.0F * scale2, 0.3F * scale2, 0, 0));
        emitter2.m.add(new d_2(144.0F, 144.0F));
        i3.a_2 acceleration2 = new i3.a_2();
        acceleration2.b = 5e-05F;
        acceleration2.c = 5e-05F;
        acceleration2.d = 90;
        acceleration2.e = 90;
        emitter2.m.add(acceleration2);
        emitter2.c(this.findViewById(R.id.particleContainer1));

        this.nextButton = findViewById(R.id.common_buy_button);
        this.nextButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim.animation_4));
        this.nextButton.setOnClickListener(new NavigationClickListener(this, 1));
    }

    /**
     * Worked example: with levelsPassed at 3 the else branch saves 4 and finishes. The next time,
     * 4 is greater than 3, so if MainPage holds an interstitial, the music stops, 1 is saved and
     * the ad's c and b are called with a DelayedAction; this branch does not call finish itself.
     */
    public final void advanceLevel() {
        // Passats 3 nivells es mostra l'anunci, si està carregat, i es reinicia el comptador
        if (this.levelsPassed > 3) {
            if (MainPage.interstitialAd != null) {
                MainPage.stopMusic();
                AppPrefs.saveLevel(this.getApplicationContext(), 1);
                MainPage.interstitialAd.c(NextLevel.this);
                MainPage.interstitialAd.b(new DelayedAction(this, 0));
            } else {
                // With no ad loaded the counter keeps growing past 4, so the ad branch is tried
                // again on every later pass until an ad is available.
                this.levelsPassed += 1;
                AppPrefs.saveLevel(this.getApplicationContext(), this.levelsPassed);
                this.finish();
            }
        } else {
            this.levelsPassed += 1;
            AppPrefs.saveLevel(this.getApplicationContext(), this.levelsPassed);
            this.finish();
        }
    }
}
