/*
 * Builds the settings screen: a fullscreen window behind translucent system bars, with music,
 * sound and difficulty controls filled from stored preferences. Each control's clicks go to a
 * SettingsClickListener. On open, the screen brings the shared MainPage music player in line with
 * the stored music setting. If music is enabled and nothing is playing, it starts the first track
 * on loop; otherwise it stops the music. It also writes MainPage.difficulty, and for recognised
 * values MainPage.timeLimit, each time it opens, so those shared statics follow the stored choice.
 */
package com.quarelia.bridator.principal;

import B1.WindowHelper;

import R.ActivityInitCallback;
import R.WindowInsetsHelper;

import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.listeners.SettingsClickListener;

import com.quarelia.bridator.R;

import h.h_2;

import app.prefs.AppPrefs;

public class Setting extends h_2 {

    public ImageButton backButton;
    public AppCompatCheckBox soundCheck, musicPrefCheck, musicToggle;
    public RadioButton easyRadio, normalRadio, hardRadio;
    public TextView titleText;

    public static final int INITIAL = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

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

        WindowInsetsHelper.applyInsetsListener(this, new ActivityInitCallback(this, 9));

        titleText = findViewById(R.id.setting_title_text_view);
        backButton = findViewById(R.id.setting_back_button);
        musicToggle = findViewById(R.id.music_toggle_checkBox);
        musicPrefCheck = findViewById(R.id.music_checkBox);
        soundCheck = findViewById(R.id.sound_checkBox);
        easyRadio = findViewById(R.id.easy_radio_button);
        normalRadio = findViewById(R.id.normal_radio_button);
        hardRadio = findViewById(R.id.hard_radio_button);

        // The toggle is set before the branch below, so the player follows the stored preference,
        // not the layout's default check state.
        musicToggle.setChecked(AppPrefs.isMusicEnabled(getApplicationContext()));

        if (musicToggle.isChecked()) {
            // Music that is already playing is left alone, so reopening this screen does not
            // restart the track. Any existing player goes through stopMusic before the static
            // reference is replaced by the new one.
            if (MainPage.musicPlayer == null || !MainPage.musicPlayer.isPlaying()) {
                MainPage.stopMusic();
                MainPage.musicPlayer = MediaPlayer.create(this, MainPage.musicTracks[0]);
                MainPage.musicPlayer.start();
                MainPage.musicPlayer.setLooping(true);
            }
        } else {
            MainPage.stopMusic();
        }

        // These two checkboxes read the raw keys "music" and "sound" and show as checked when a
        // key is absent. The toggle above uses AppPrefs.isMusicEnabled instead.
        musicPrefCheck.setChecked(AppPrefs.getPrefs(getApplicationContext()).getBoolean("music", true));
        soundCheck.setChecked(AppPrefs.getPrefs(getApplicationContext()).getBoolean("sound", true));

        // Both the preference key and its default are "M". Only "E" (180), "R" (120) and "H" (90)
        // set a time limit and a radio button. Any other value, including the default "M", matches
        // no branch, so timeLimit and the radio buttons keep what they already held.
        MainPage.difficulty = AppPrefs.getPrefs(getApplicationContext()).getString("M", "M");

        if (MainPage.difficulty.equals("E")) {
            MainPage.timeLimit = 180;

            easyRadio.setChecked(true);
            normalRadio.setChecked(false);
            hardRadio.setChecked(false);
        } else if (MainPage.difficulty.equals("R")) {
            MainPage.timeLimit = 120;

            easyRadio.setChecked(false);
            normalRadio.setChecked(true);
            hardRadio.setChecked(false);
        } else if (MainPage.difficulty.equals("H")) {
            MainPage.timeLimit = 90;

            easyRadio.setChecked(false);
            normalRadio.setChecked(false);
            hardRadio.setChecked(true);
        }

        // The screen loads its own animations, the ones MainPage uses, so it also opens when the
        // system restores it straight into a new process.
        titleText.startAnimation(AnimationUtils.loadAnimation(this, R.anim.animation_1));

        backButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim.animation_4));
        // The index passed with this activity, from 0 for back to 6 for hard, is the only thing
        // that tells the seven listeners created here apart.
        backButton.setOnClickListener(new SettingsClickListener(this, 0));

        musicToggle.setOnClickListener(new SettingsClickListener(this, 1));
        musicPrefCheck.setOnClickListener(new SettingsClickListener(this, 2));
        soundCheck.setOnClickListener(new SettingsClickListener(this, 3));
        easyRadio.setOnClickListener(new SettingsClickListener(this, 4));
        normalRadio.setOnClickListener(new SettingsClickListener(this, 5));
        hardRadio.setOnClickListener(new SettingsClickListener(this, 6));
    }
}
