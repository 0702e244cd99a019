/*
 * Runs the main menu and keeps state that other screens share through static fields: the music and
 * effect MediaPlayers, currentTrack, difficulty and timeLimit. onCreate turns the saved difficulty
 * into a time limit in milliseconds, makes sure the first entry of musicTracks is playing when
 * music is enabled, sets up the fullscreen window, animations and click listeners, and requests
 * ads only when isNetworkAvailable reports a connection. onRestart and onResume repeat the music
 * check so the menu track comes back after other screens, and the resume row shows only when a
 * saved "resume" value differs from timeLimit. About, Credits, Options, HowToPlay and Privacy call
 * playMusic or isNetworkAvailable directly.
 */
package com.quarelia.bridator.principal;

import B1.WindowHelper;

import B2.c_2;

import Q2.i;

import U0.e_2;

import a3.BannerAdLoader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bridator.listeners.AdSlotCallback;

import com.google.android.gms.internal.ads.hd;
import com.quarelia.bridator.R;

import app.listeners.MusicCompletionListener;

import f1.a_2;

import app.bridator.listeners.AdLoadCallback;

import app.listeners.MainMenuClickListener;

import h.h_2;

import app.prefs.AppPrefs;

public class MainPage extends h_2 {

    // TextViews
    public TextView titleView;
    public TextView statusView;
    // MediaPlayer
    public static MediaPlayer musicPlayer, effectPlayer;
    // Intent
    public static Intent homeIntent;
    // LinearLayouts
    public LinearLayout resumeLayout, adLayout, exitLayout, modeLayoutOne, modeLayoutTwo, modeLayoutThree;
    // Buttons
    public Button playButton, exitButton;
    // ImageViews
    public ImageView playImage, settingsImage, scoreImage, infoImage, helpImage, soundImage;
    // Animaciones
    public static Animation titleAnimation, buttonAnimation, logoAnimation, fadeAnimation, introAnimation;
    public hd rewardedAd;
    // Opciones para la musica
    public static final int[] musicTracks = { R.raw.songone, R.raw.songtwo, R.raw.lobby };
    /**
     * Holds the raw resource id of the track that MainPage's own music code started last;
     * playMusic does not update it, so after playMusic it can name a different track than the one
     * playing.
     */
    public static int currentTrack;
    // Tiempo limite en milisegundos
    public static int timeLimit;
    /**
     * Holds one of the codes read from preference "M": "E", "R" or anything else, which onCreate
     * maps to a time limit.
     */
    public static String difficulty;
    // Ads
    public static a_2 interstitialAd;

    // METODOS

    public static boolean isNetworkAvailable(Context context) {
        // getActiveNetworkInfo gives null when no network is active, and that case returns false
        // without reaching the other two checks.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // True only when there is an active network that is both connected and available.
        return networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable();
    }

    public static void playMusic(Activity activity, int musicResource) {
        // MediaPlayer.create returns null if the resource cannot be prepared, and the next line
        // would then throw.
        musicPlayer = MediaPlayer.create(activity, musicResource);
        // The music player gets listener case 0 and the effect player case 1, so one listener
        // class can handle both.
        musicPlayer.setOnCompletionListener(new MusicCompletionListener(0));
        musicPlayer.start();
        // The loop is set after start, so a track that ends still restarts.
        musicPlayer.setLooping(true);
    }

    public static void playEffect(Activity activity, int effectResource) {
        // Releases any previous effect first, so at most one effect player exists and an effect
        // that is cut short does not leak its native player.
        stopEffect();
        effectPlayer = MediaPlayer.create(activity, effectResource);
        effectPlayer.setOnCompletionListener(new MusicCompletionListener(1));
        effectPlayer.start();
    }

    /**
     * Setting the field to null is what lets the onResume checks in About, Credits and Options see
     * that music is off and start songone again.
     */
    public static void stopMusic() {
        if (musicPlayer != null) {
            musicPlayer.stop();
            musicPlayer.release();
            musicPlayer = null;
        }
    }

    public static void stopEffect() {
        if (effectPlayer != null) {
            effectPlayer.stop();
            effectPlayer.release();
            effectPlayer = null;
        }
    }

    public final void loadRewardedAd() {
        e_2 rewardedAdRequest = new e_2(new c_2(15));
        // The request, a fixed unit string and an AdSlotCallback tagged 1 go to hd.a; any result
        // comes back through that callback, because nothing is assigned to rewardedAd here.
        hd.a(this, "ca-app-pub-0000000000000000/0000000002", rewardedAdRequest,new AdSlotCallback(this, 1));
    }

    @Override
    public final void onBackPressed() {
        // Sends the user to the home screen instead of letting the back stack unwind to an earlier
        // screen.
        homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(homeIntent);
        finish();
        // Kills the whole process after finish, so every static player and field above starts
        // fresh on the next launch.
        System.exit(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_main);
        // Reads the value under key "appPackageName" and stores it in the static
        // AppPrefs.appPackageName.
        AppPrefs.appPackageName = ((i) X1.e_2.c().b(i.class)).a().a("appPackageName");
        // The "M" preference defaults to "M" when unset, and that falls into the 90-second branch
        // below.
        difficulty = AppPrefs.getPrefs(getApplicationContext()).getString("M", "M");
        // If music is enabled and a player is running a track other than musicTracks[0], it is
        // replaced; if no player exists or it is not playing, musicTracks[0] is started; if
        // musicTracks[0] is already playing, it is left alone.
        if(AppPrefs.isMusicEnabled(getApplicationContext())) {
            if(musicPlayer != null && musicPlayer.isPlaying()) {
                if(musicPlayer.isPlaying () && MainPage.currentTrack != MainPage.musicTracks[0]) {
                    stopMusic();
                    MainPage.musicPlayer = MediaPlayer.create(this, MainPage.musicTracks[0]);
                    MainPage.musicPlayer.start();
                    MainPage.musicPlayer.setLooping(true);
                    MainPage.currentTrack = MainPage.musicTracks[0];
                }
                else if(musicPlayer.isPlaying() && MainPage.currentTrack == MainPage.musicTracks[1]) {
                    stopMusic();
                    MainPage.musicPlayer = MediaPlayer.create(this, MainPage.musicTracks[0]);
                    MainPage.musicPlayer.start();
                    MainPage.musicPlayer.setLooping(true);
                    currentTrack = MainPage.musicTracks[0];
                }
            }
            else {
                // Reached when musicPlayer is null or is paused or stopped; a new player is
                // created and started looping, and currentTrack is recorded.
                musicPlayer = MediaPlayer.create(this, MainPage.musicTracks[0]);
                MainPage.musicPlayer.start();
                MainPage.musicPlayer.setLooping(true);
                MainPage.currentTrack = MainPage.musicTracks[0];
            }
        }
        else {
            // With music disabled, any running player is stopped, released and set to null.
            stopMusic();
        }
        // Ventana Full Screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Siempre visible
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            WindowHelper.applyDisplayCutout(getWindow().getAttributes());
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        // Seconds per difficulty: "E" gives 180, "R" gives 120, anything else (including the default
        // "M") gives 90. This is then converted to ms, e.g. "R" gives 120000.
        if(difficulty.equals("E")) {
            timeLimit = 180;
        }
        else if(difficulty.equals("R")) {
            timeLimit = 120;
        }
        else {
            timeLimit = 90;
        }
        // timeLimit is static, and this line multiplies whatever the branch above set, so the
        // branch must run first each time.
        timeLimit = timeLimit * 1000;
        // TextViews
        titleView = findViewById(R.id.txtTitle);
        statusView = findViewById(R.id.txtStatus);
        // ImageViews
        playImage = findViewById(R.id.ivPlay);
        settingsImage = findViewById(R.id.ivSettings);
        infoImage = findViewById(R.id.ivInfo);
        scoreImage = findViewById(R.id.ivScore);
        helpImage = findViewById(R.id.ivHelp);
        soundImage = findViewById(R.id.ivSound);
        // LinearLayouts
        resumeLayout = findViewById(R.id.llResume);
        adLayout = findViewById(2131362047);
        exitLayout = findViewById(R.id.llExit);
        modeLayoutOne = findViewById(R.id.llButtonRow);
        modeLayoutTwo = findViewById(R.id.llButtonRow1);
        modeLayoutThree = findViewById(R.id.llButtonRow2);
        // Buttons
        playButton = findViewById(R.id.btnPlay);
        exitButton = findViewById(R.id.btnExit);
        // Animaciones
        introAnimation = AnimationUtils.loadAnimation(this, R.anim.animation_3);
        titleAnimation = AnimationUtils.loadAnimation(this, R.anim.animation_1);
        fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.animation_2);
        AnimationUtils.loadAnimation(this, R.anim.animation_5);
        logoAnimation = AnimationUtils.loadAnimation(this, R.anim.animation_6);
        buttonAnimation = AnimationUtils.loadAnimation(this, R.anim.animation_4);
        titleView.startAnimation(titleAnimation);
        // The same Animation instance drives statusView and playImage, so both run on one shared
        // timeline.
        statusView.startAnimation(buttonAnimation);
        playImage.startAnimation(buttonAnimation);
        settingsImage.startAnimation(logoAnimation);
        // Ads are requested only when online: the rewarded slot, the banner through
        // BannerAdLoader, and a request tagged AdLoadCallback case 1; offline, the whole ad layout
        // is removed from the layout.
        if (isNetworkAvailable(this)) {
            adLayout.setVisibility(View.VISIBLE);
            loadRewardedAd();
            LinearLayout adContainer = findViewById(R.id.clAdContainer);
            BannerAdLoader.loadBanner(this, adContainer);
            e_2 adRequest = new e_2(new c_2(15));
            a_2.a(this,"ca-app-pub-0000000000000000/0000000003", adRequest, new AdLoadCallback(1));
        }
        else {
            adLayout.setVisibility(View.GONE);
        }
        // Listeners para los botones
        playImage.setOnClickListener(new MainMenuClickListener(this,0));
        settingsImage.setOnClickListener(new MainMenuClickListener(this,3));
        infoImage.setOnClickListener(new MainMenuClickListener(this,4));
        scoreImage.setOnClickListener(new MainMenuClickListener(this,5));
        soundImage.setOnClickListener(new MainMenuClickListener(this,6));
        helpImage.setOnClickListener(new MainMenuClickListener(this,7));

        // Missing "resume" defaults to timeLimit, so the row hides both when nothing was saved and
        // when the saved value equals the full limit; e.g. on "R" a stored 45000 differs from
        // 120000, so the row shows.
        if(AppPrefs.getPrefs(getApplicationContext()).getInt("resume", timeLimit) == timeLimit) {
            resumeLayout.setVisibility(View.GONE);
        }
        else {
            resumeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Android calls onRestart before onStart and onResume, so the music started here is seen as
     * already playing by onResume, with currentTrack equal to musicTracks[0], and left alone
     * there.
     */
    @Override
    public final void onRestart() {
        if(AppPrefs.isMusicEnabled(getApplicationContext())) {
            if(musicPlayer != null && musicPlayer.isPlaying()) {
                if(musicPlayer.isPlaying () && MainPage.currentTrack != MainPage.musicTracks[0]) {
                    stopMusic();
                    MainPage.musicPlayer = MediaPlayer.create(this, MainPage.musicTracks[0]);
                    MainPage.musicPlayer.start();
                    MainPage.musicPlayer.setLooping(true);
                    MainPage.currentTrack = MainPage.musicTracks[0];
                }
                else if(musicPlayer.isPlaying() && MainPage.currentTrack == MainPage.musicTracks[1]) {
                    stopMusic();
                    MainPage.musicPlayer = MediaPlayer.create(this, MainPage.musicTracks[0]);
                    MainPage.musicPlayer.start();
                    MainPage.musicPlayer.setLooping(true);
                    currentTrack = MainPage.musicTracks[0];
                }
            }
            else {
                musicPlayer = MediaPlayer.create(this, MainPage.musicTracks[0]);
                MainPage.musicPlayer.start();
                MainPage.musicPlayer.setLooping(true);
                MainPage.currentTrack = MainPage.musicTracks[0];
            }
        }
        else {
            stopMusic();
        }
        // Checked again because the saved "resume" value may have changed while another screen was
        // in front.
        if(AppPrefs.getPrefs(getApplicationContext()).getInt("resume", timeLimit) == timeLimit) {
            resumeLayout.setVisibility(View.GONE);
        }
        else {
            resumeLayout.setVisibility(View.VISIBLE);
        }
        super.onRestart();
    }

    /**
     * Also runs right after onCreate; by then the track started there is playing and recorded, so
     * neither replace branch fires.
     */
    @Override
    public final void onResume() {
        if(AppPrefs.isMusicEnabled(getApplicationContext())) {
            if(musicPlayer != null && musicPlayer.isPlaying()) {
                if(musicPlayer.isPlaying () && MainPage.currentTrack != MainPage.musicTracks[0]) {
                    stopMusic();
                    MainPage.musicPlayer = MediaPlayer.create(this, MainPage.musicTracks[0]);
                    MainPage.musicPlayer.start();
                    MainPage.musicPlayer.setLooping(true);
                    MainPage.currentTrack = MainPage.musicTracks[0];
                }
                else if(musicPlayer.isPlaying() && MainPage.currentTrack == MainPage.musicTracks[1]) {
                    stopMusic();
                    MainPage.musicPlayer = MediaPlayer.create(this, MainPage.musicTracks[0]);
                    MainPage.musicPlayer.start();
                    MainPage.musicPlayer.setLooping(true);
                    currentTrack = MainPage.musicTracks[0];
                }
            }
            else {
                musicPlayer = MediaPlayer.create(this, MainPage.musicTracks[0]);
                MainPage.musicPlayer.start();
                MainPage.musicPlayer.setLooping(true);
                MainPage.currentTrack = MainPage.musicTracks[0];
            }
        }
        else {
            // Music switched off on another screen is stopped when the user comes back here.
            stopMusic();
        }
        super.onResume();
    }
}
