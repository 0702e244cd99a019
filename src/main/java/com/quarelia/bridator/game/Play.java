/*
 * Runs one stage of a find-the-targets game on two side-by-side boards showing a left and right
 * image of the current level. Level definitions are parsed from an XML asset with LevelParser,
 * then enriched from the SQLite SCORE table, and progress (stage, solved point indices, hints,
 * errors, time left, scale, totals) is kept in AppPrefs and in static fields. onCreate and
 * onRestart run initSettings, loadState, loadLevelsAndViews, setupListeners and loadStage in that
 * order, since loadStage needs the time limit, the restored solved list, the level list and the
 * views. findPointAt maps a touch back to bitmap coordinates, and showFoundPoint/addMarker draw
 * each hit on both boards. onPause and onBackPressed cancel the GameTimer and persist everything
 * through saveState.
 */
package com.quarelia.bridator.game;

import B2.c_2;

import U0.e_2;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.bridator.listeners.PlayButtonClickListener;
import app.bridator.listeners.BoardTouchListener;
import app.bridator.listeners.AdSlotCallback;
import app.bridator.listeners.GameTimer;
import app.bridator.listeners.ImageSizeListener;
import app.bridator.listeners.AnimationEndListener;

import com.google.android.gms.internal.ads.hd;
import com.quarelia.bridator.R;
import com.quarelia.bridator.principal.MainPage;

import level.TargetPoint;
import level.Level;
import level.LevelParser;

import h.h_2;

import app.database.LockInfoDbHelper;

import B1.WindowHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import app.prefs.AppPrefs;

public class Play extends h_2 {

    public Animation fadeAnimation;
    /**
     * Indices into currentLevel.points of the points already found this stage; loadState rebuilds
     * it from the comma-separated "points" preference, and its size drives the rating bar.
     */
    public ArrayList<Integer> solvedPoints;
    public ArrayList<Level> levels;
    public float rotationDegrees;
    public RotateAnimation rotateAnimation;

    public boolean soundOn;
    public boolean isPaused;
    public boolean musicOn;
    public RelativeLayout.LayoutParams markerParams;
    public RelativeLayout overlayLayout;
    public RelativeLayout rightBoard;
    public RelativeLayout leftBoard;
    public Bitmap leftBitmap;
    public TouchImage rightImage;
    public TouchImage leftImage;
    public Bitmap rightBitmap;
    public Level currentLevel;
    public TargetPoint currentPoint;
    public GameTimer timerTask;
    public hd rewardedAd;
    public ImageView soundToggle;
    public ImageView musicToggle;
    public ImageView shareButton;
    public ImageView hintButton;
    public ImageView restartButton;
    public ImageView menuButton;
    public ImageView bonusIcon;
    public ImageView infoIcon;
    public ImageView tapMarkerA;
    public ImageView tapMarkerB;
    public TextView stageText;
    public TextView hintsText;
    public TextView totalsText;
    public TextView statusText;
    public RatingBar ratingBar;
    public static int markerHeight;
    public static int markerWidth;
    /**
     * Set by loadStage to the number of points in the current level; addMarker compares the solved
     * count against it to give the final point the fade animation.
     */
    public static int pointsPerLevel = 1;
    /**
     * Starts at 10 and is put back to 10 by initSettings whenever the saved stage is 1.
     */
    public static int hintCount = 10;
    /**
     * Time left, in the same units as MainPage.timeLimit (seconds times 1000); when it equals the
     * full limit loadStage treats the stage as fresh, otherwise as resumed.
     */
    public static int resumeTime;
    public static int stage;
    public static int stageLimit;
    public static int errorCount;
    public static int scaleHeight; //global scale parameters
    public static int scaleWidth;
    public static int totalScore;

    /**
     * Centres both tap markers on (x, y) using half of marker A's size, e.g. x = 300 with a 40 px
     * wide marker gives leftMargin 280. Both markers get the same markerParams object and the same
     * rotateAnimation, so they always move and spin together.
     */
    public final void moveMarkers(final int x, final int y) { //Tap Animation at touch pts

        markerParams.leftMargin = x - (tapMarkerA.getWidth() / 2);
        markerParams.topMargin = y - (tapMarkerA.getHeight() / 2);
        tapMarkerA.setLayoutParams(markerParams);
        tapMarkerA.startAnimation(rotateAnimation);
        tapMarkerB.setLayoutParams(markerParams);
        tapMarkerB.startAnimation(rotateAnimation);
    }

    /**
     * Coordinates arrive in bitmap pixels and are scaled to the view by scaleWidth/scaleHeight
     * over the bitmap size: with scaleWidth 540 and a 1080 px bitmap, xRatio is 0.5, so x = 400
     * becomes 200 and the left margin is 200 minus half of markerWidth.
     */
    public final void addMarker(final RelativeLayout latRl, final Bitmap bitM, final int x, final int y, final boolean doAnimate) { //Images & Layout Calc for new Found Point Marker

        float xRatio = (float) scaleWidth / bitM.getWidth();
        float yRatio = (float) scaleHeight / bitM.getHeight();
        int adjustedX = (int) (x * xRatio);
        int adjustedY = (int) (y * yRatio);

        ImageView marker = new ImageView(this);
        marker.setImageResource(R.drawable.marker);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);

        // The right and bottom margins are the space left between the marker and the scaled image
        // edge, so the marker is pinned within the scaled image area on all four sides.
        params.setMargins(adjustedX - (markerWidth / 2),
                adjustedY - (markerHeight / 2),
                (int) (bitM.getWidth() * xRatio) - (markerWidth / 2 + adjustedX),
                (int) (bitM.getHeight() * yRatio) - (markerHeight / 2 + adjustedY));
        marker.setLayoutParams(params);

        if (doAnimate) {

            if (solvedPoints.size() >= pointsPerLevel) { //if point is last for level, make animation fade

                // fadeAnimation carries an AnimationEndListener with code 1, while the freshly
                // loaded found_animation below has no listener, so only the last point of a level
                // triggers that end callback.
                marker.startAnimation(fadeAnimation);
            } else {

                marker.startAnimation(AnimationUtils.loadAnimation(this, R.anim.found_animation));
            }
        }
        latRl.addView(marker);
    }

    /**
     * Both boards use the same bitmap coordinates for a point, so one TargetPoint yields a marker
     * on each side; updateHud runs first so the rating reflects the current solvedPoints size.
     */
    public final void showFoundPoint(final TargetPoint tp, final boolean doAnimate) {

        if (soundOn) {

            MainPage.playEffect(Play.this, R.raw.found);
        }

        updateHud();

        addMarker(leftBoard, leftBitmap, tp.x, tp.y, doAnimate);
        addMarker(rightBoard, rightBitmap, tp.x, tp.y, doAnimate);
    }

    /**
     * The inverse of addMarker's scaling turns view coordinates into bitmap pixels: with a 1080 px
     * bitmap and scaleWidth 540, a touch at 200 becomes 400. A hit needs squared distance strictly
     * below radius squared; the first unfound match is marked found here, so touching it again
     * returns null, as does any miss.
     */
    public final TargetPoint findPointAt(final Bitmap bm, final int x, final int y) { //check if touch location is inside one of the available target point

        TargetPoint found = null;

        int adjustedX = (int) ((float) bm.getWidth() / Play.scaleWidth * x);
        int adjustedY = (int) ((float) bm.getHeight() / Play.scaleHeight * y);

        for (TargetPoint point : currentLevel.points) {

            if ((point.found != true) &&
                    ((int) Math.pow(Math.abs(adjustedX - point.x), 2) + (int) Math.pow(Math.abs(adjustedY - point.y), 2)) <
                            Math.pow(point.radius, 2)) {

                point.found = true;
                found = point;
                break;
            }
        }

        return found;
    }

    public final void saveState() {

        // Each value is committed with its own apply; the keys written directly here ("resume",
        // "errors", "scaleH", "scaleW", "totals") are the ones loadState reads back.
        AppPrefs.getPrefs(getApplicationContext()).edit().putInt("resume", resumeTime).apply();
        AppPrefs.setStage(getApplicationContext(), stage);
        AppPrefs.setMusic(getApplicationContext(), musicOn);
        AppPrefs.setSound(getApplicationContext(), soundOn);
        AppPrefs.setSolvedPoints(getApplicationContext(), solvedPoints);
        AppPrefs.getPrefs(getApplicationContext()).edit().putInt("errors", errorCount).apply();
        AppPrefs.setHints(getApplicationContext(), hintCount);
        AppPrefs.getPrefs(getApplicationContext()).edit().putInt("scaleH", scaleHeight).apply(); //save dynamic scale parameters
        AppPrefs.getPrefs(getApplicationContext()).edit().putInt("scaleW", scaleWidth).apply();
        AppPrefs.getPrefs(getApplicationContext()).edit().putInt("totals", totalScore).apply();
    }

    public final void updateHud() {

        stageText.setText(getResources().getString(R.string.stage_name) + ": " + stage);
        hintsText.setText(String.valueOf(hintCount));
        // The total is right-aligned in three characters by %3s, e.g. 7 becomes "  7".
        totalsText.setText(getResources().getString(R.string.total_score) + ": " + String.format("%3s", totalScore));
        ratingBar.setRating(solvedPoints.size());

        // Besides choosing the icon, every HUD refresh writes the current sound flag back to
        // AppPrefs.
        if (soundOn) {

            soundToggle.setImageResource(R.drawable.sound_on);
            AppPrefs.setSound(this, true);
        } else {

            soundToggle.setImageResource(R.drawable.sound_off);
            AppPrefs.setSound(this, false);
        }
    }

    public final void setupListeners() { //Create animations and attach the view listeners
        // rotationDegrees must already be set by initSettings; it is 360 times the
        // animation_rotation count, pivoting on the view centre.
        rotateAnimation = new RotateAnimation(0, rotationDegrees, //Rotate Animation for Tap Action
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(this.getResources().getInteger(R.integer.animation_length));
        rotateAnimation.setRepeatCount(0);
        rotateAnimation.setAnimationListener(new AnimationEndListener(Play.this, 0));

        fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.found_animation);
        fadeAnimation.setAnimationListener(new AnimationEndListener(Play.this, 1));

        // The integer passed to each listener tells the shared listener class which control fired:
        // 0 to 5 for hint, music, sound, share, restart and menu, and 0 or 1 for the left or right
        // board.
        hintButton.setOnClickListener(new PlayButtonClickListener(Play.this, 0));
        leftImage.setOnTouchListener(new BoardTouchListener(Play.this, 0));
        rightImage.setOnTouchListener(new BoardTouchListener(Play.this, 1));
        musicToggle.setOnClickListener(new PlayButtonClickListener(Play.this, 1));
        soundToggle.setOnClickListener(new PlayButtonClickListener(Play.this, 2));
        shareButton.setOnClickListener(new PlayButtonClickListener(Play.this, 3));
        restartButton.setOnClickListener(new PlayButtonClickListener(Play.this, 4));
        menuButton.setOnClickListener(new PlayButtonClickListener(Play.this, 5));
    }

    public final void loadState() {

        // Defaulting to MainPage.timeLimit means a missing saved time reads as a fresh stage, so
        // initSettings has to run first to set that limit.
        resumeTime = AppPrefs.getPrefs(getApplicationContext()).getInt("resume", MainPage.timeLimit);
        stage = AppPrefs.getPrefs(getApplicationContext()).getInt("stage", 1);
        solvedPoints = new ArrayList<>();

        for (String s : AppPrefs.getPrefs(getApplicationContext()).getString("points", "").split(",")) {

            // An empty "points" string splits into a single empty entry, which this skip turns
            // into an empty list; any other non-numeric entry makes Integer.valueOf throw.
            if (!s.equalsIgnoreCase("")) {

                solvedPoints.add(Integer.valueOf(s));
            }
        }

        musicOn = AppPrefs.getPrefs(getApplicationContext()).getBoolean("music", true);
        soundOn = AppPrefs.getPrefs(getApplicationContext()).getBoolean("sound", true);
        // This overrides the errorCount reset done in initSettings whenever a saved value exists.
        errorCount = AppPrefs.getPrefs(getApplicationContext()).getInt("errors", getApplicationContext().getResources().getInteger(R.integer.error_limit));
        hintCount = AppPrefs.getPrefs(getApplicationContext()).getInt("hints", getApplicationContext().getResources().getInteger(R.integer.hint_limit));
        scaleHeight = AppPrefs.getPrefs(getApplicationContext()).getInt("scaleH", 1);
        scaleWidth = AppPrefs.getPrefs(getApplicationContext()).getInt("scaleW", 1);
        totalScore = AppPrefs.getPrefs(getApplicationContext()).getInt("totals", 0);
    }

    public final void initSettings() {

        stage = AppPrefs.getPrefs(getApplicationContext()).getInt("stage", 1);

        if (stage == 1) { //first stage resets the hint count

            hintCount = 10;
            AppPrefs.setHints(getApplicationContext(), hintCount);
        }

        isPaused = false;
        rotationDegrees = (360 * this.getResources().getInteger(R.integer.animation_rotation));
        getResources().getString(R.string.level_file);
        stageLimit = getResources().getInteger(R.integer.stage_limit);
        MainPage.difficulty = AppPrefs.getPrefs(getApplicationContext()).getString("M", "M");

        // "E" gives 180 s, "R" 120 s, and anything else, including the default "M", 90 s; the
        // multiply below turns e.g. 120 into 120000.
        if (MainPage.difficulty.equals("E")) {

            MainPage.timeLimit = 180;
        } else if (MainPage.difficulty.equals("R")) {

            MainPage.timeLimit = 120;
        } else {

            MainPage.timeLimit = 90;
        }

        MainPage.timeLimit = 1000 * MainPage.timeLimit;
        // marker_size is in dp and is converted to pixels for the current screen density;
        // addMarker uses the result to centre each found-point marker.
        markerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, getResources().getInteger(R.integer.marker_size), getResources().getDisplayMetrics());
        markerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, getResources().getInteger(R.integer.marker_size), getResources().getDisplayMetrics());
        errorCount = getResources().getInteger(R.integer.error_limit);
    }

    public final void loadRewardedAd() { //load ad unit to U/I surface

        // The request is only built when MainPage reports a network; the callback gets this
        // activity and code 0.
        if (MainPage.isNetworkAvailable(this)) {

            e_2 adRequest = new e_2(new c_2(15));

            hd.a(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new AdSlotCallback(Play.this, 0));
        }
    }

    public final void loadStage(int stageN) {

        hintCount = AppPrefs.getPrefs(getApplicationContext()).getInt("hints", getApplicationContext().getResources().getInteger(R.integer.hint_limit));

        // The hint button is shown and animated only when no hints remain.
        if (hintCount == 0) {

            hintButton.setVisibility(View.VISIBLE);
            hintButton.startAnimation(MainPage.introAnimation);
        } else {

            hintButton.setVisibility(View.INVISIBLE);
        }

        // On a fresh stage the last solvedPoints.size() children of each board are removed, which
        // relies on found-point markers being appended after the board's own views by addMarker.
        if (resumeTime == MainPage.timeLimit) {

            leftBoard.removeViewsInLayout(leftBoard.getChildCount() - solvedPoints.size(), solvedPoints.size());
            rightBoard.removeViewsInLayout(rightBoard.getChildCount() - solvedPoints.size(), solvedPoints.size());
        }

        // stageN is 1-based, so stage 1 reads levels[0].
        currentLevel = levels.get(stageN - 1);
        pointsPerLevel = currentLevel.points.size(); //How many targets needed per level to solve

        String leftPicId = currentLevel.leftPath;

        try (InputStream leftStream = getAssets().open(leftPicId)) {

            leftBitmap = BitmapFactory.decodeStream(leftStream);
        } catch (IOException e) {

            // A missing or unreadable asset falls back to the launcher icon so the board still
            // shows an image.
            leftBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        }

        String rightPicId = currentLevel.rightPath; //get image paths from level info

        try (InputStream rightStream = getAssets().open(rightPicId)) {

            rightBitmap = BitmapFactory.decodeStream(rightStream);
        } catch (IOException e) {

            rightBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        }

        //show the level images
        leftImage.setImageBitmap(leftBitmap);
        // The size listener is registered before the first draw so it runs once the view has its
        // laid-out size.
        leftImage.getViewTreeObserver().addOnPreDrawListener(new ImageSizeListener(leftImage));
        rightImage.setImageBitmap(rightBitmap);
        rightImage.getViewTreeObserver().addOnPreDrawListener(new ImageSizeListener(rightImage));

        if (resumeTime != MainPage.timeLimit) { //if Game is Resumed

            // On resume each saved index is marked found, so findPointAt will skip it, and redrawn
            // without animation.
            for (int i = 0; i < solvedPoints.size(); i++) { //Use solved point list to create views marking the found pts for current level

                currentPoint = currentLevel.points.get(solvedPoints.get(i));
                currentLevel.points.get(solvedPoints.get(i)).found = true;
                showFoundPoint(currentPoint, false);
            }
        }

        updateHud(); //update the U/I buttons and texts in heads-up-display
        // A new timer starts from resumeTime on every call, so callers cancel any running one
        // first.
        timerTask = new GameTimer(Play.this, resumeTime);
        timerTask.start();
    }

    public final void loadLevelsAndViews() { //create and fill levels Array from levels xml

        // Parse failures are swallowed and leave levels as it was before the call.
        String lvlsFile = getResources().getString(R.string.level_file);
        InputStream is;

        try {

            is = getBaseContext().getAssets().open(lvlsFile);
            SAXParserFactory pf = SAXParserFactory.newInstance();
            SAXParser parser = pf.newSAXParser();
            XMLReader xmlReader = parser.getXMLReader();
            LevelParser parser2 = new LevelParser();
            xmlReader.setContentHandler(parser2);
            InputSource input = new InputSource(is);
            xmlReader.parse(input);
            levels = parser2.levels;
            is.close();
        } catch (Exception ex) {

            ex.getStackTrace();
        }

        try { //Initialize the data reference levels[] with all the data from dbHelper
            Context ct = getApplicationContext();
            LockInfoDbHelper db = new LockInfoDbHelper(ct);
            SQLiteDatabase m_DB = db.getWritableDatabase();

            for (int i = 0; i < levels.size(); i++) {

                // SCORE rows are keyed by the 0-based level index. Levels are filled in order
                // until the first index with no row: that level is marked loaded but not solved
                // and the loop stops, leaving later levels untouched.
                String query = "SELECT _id, updateDate, duration, errors FROM SCORE WHERE _id = " + i;
                Cursor cursor = m_DB.rawQuery(query, null);
                if (cursor != null) cursor.moveToFirst();

                if (cursor != null) {

                    if (cursor.getCount() > 0) {

                        levels.get(i).updateDate = cursor.getString(cursor.getColumnIndex("updateDate"));
                        levels.get(i).duration = (cursor.getInt(cursor.getColumnIndex("duration")));
                        levels.get(i).errors = (cursor.getInt(cursor.getColumnIndex("errors")));
                        levels.get(i).solved = true;
                        levels.get(i).loaded = true;
                        cursor.close();
                    } else {

                        levels.get(i).loaded = true;
                        cursor.close();
                        break;
                    }
                }
            }

            db.close();
        } catch (Exception e) {

            e.printStackTrace();
        }

        ratingBar = findViewById(R.id.ratingStars);
        stageText = findViewById(R.id.stageText);
        statusText = findViewById(R.id.statusText);
        overlayLayout = findViewById(R.id.overlay_layout);
        leftBoard = findViewById(R.id.left_board_layout);
        rightBoard = findViewById(R.id.right_board_layout);
        hintsText = findViewById(R.id.hint_text);
        leftImage = findViewById(R.id.image_layout_left);
        rightImage = findViewById(R.id.image_layout_right);
        tapMarkerA = findViewById(R.id.marker_a);
        tapMarkerB = findViewById(R.id.marker_b);
        infoIcon = findViewById(R.id.level_info_button);
        musicToggle = findViewById(R.id.music_button);
        soundToggle = findViewById(R.id.sound_toggle);
        shareButton = findViewById(R.id.share_button);
        hintButton = findViewById(R.id.hint_button);
        restartButton = findViewById(R.id.restart_button);
        menuButton = findViewById(R.id.menu_button);
        bonusIcon = findViewById(R.id.bonus_icon);
        totalsText = findViewById(R.id.total_text);
        // markerParams is the layout object of tap marker A, which moveMarkers then applies to
        // both markers.
        markerParams = (RelativeLayout.LayoutParams) tapMarkerA.getLayoutParams();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) { //Reloads the current stage for request code 0

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0) {

            // onRestart has already started a timer; loadStage starts the one that is kept.
            timerTask.cancel();
            loadStage(stage);
            isPaused = false;
        }
    }

    @Override
    public final void onBackPressed() { //stop the music and timer, save the screen state if back button selected

        super.onBackPressed();
        MainPage.stopMusic();
        timerTask.cancel();
        saveState();
        // FLAG_ACTIVITY_CLEAR_TOP brings back an existing MainPage and closes any activities above
        // it instead of stacking a new one.
        MainPage.homeIntent = new Intent(this, MainPage.class);
        MainPage.homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(MainPage.homeIntent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) { //Setup Views, Check Language, Aniamtions, Ads, etc.

        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_play);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        // From Android P (API 28) the window is set up for display cutouts and sticky immersive
        // mode that hides the navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            final WindowManager.LayoutParams lp = getWindow().getAttributes();
            WindowHelper.applyDisplayCutout(lp);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        // Restored straight into this screen, the process has not run MainPage, which loads the
        // animations the round shares.
        if (MainPage.fadeAnimation == null) {
            MainPage.introAnimation = AnimationUtils.loadAnimation(this, R.anim.animation_3);
            MainPage.fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.animation_2);
        }

        // initSettings must precede loadState, which needs MainPage.timeLimit for its default and
        // overrides the reset error count.
        loadRewardedAd();
        initSettings();
        loadState();
        loadLevelsAndViews();

        if (hintCount == 0) {

            hintButton.setVisibility(View.VISIBLE);
            hintButton.startAnimation(MainPage.introAnimation);
        } else {

            hintButton.setVisibility(View.INVISIBLE);
        }

        // With music on, a missing player is created on track index 1 and a playing one is
        // replaced by it; a player that exists but is stopped is left as it is.
        if (musicOn) { //check current track and start game theme background music

            if (MainPage.musicPlayer == null) {

                int song = MainPage.musicTracks[1];
                MainPage.musicPlayer = MediaPlayer.create(this, song);
                MainPage.musicPlayer.start();
                MainPage.musicPlayer.setLooping(true);
                MainPage.currentTrack = song;
                musicToggle.setImageResource(R.drawable.music_on);
            } else if (MainPage.musicPlayer.isPlaying()) {

                int song = MainPage.musicTracks[1];
                MainPage.stopMusic();
                MainPage.musicPlayer = MediaPlayer.create(this, song);
                MainPage.musicPlayer.start();
                MainPage.musicPlayer.setLooping(true);
                MainPage.currentTrack = song;
                musicToggle.setImageResource(R.drawable.music_on);
            }
        } else {

            MainPage.stopMusic();
            musicToggle.setImageResource(R.drawable.music_off);
        }

        setupListeners();
        loadStage(stage);
    }

    @Override
    public final void onPause() { //Stop the timer and save the state when Play activity is paused

        super.onPause();
        // Cancelling before saving means the saved resumeTime is what the timer last left in it.
        timerTask.cancel();
        saveState();

        if (hintCount == 0) {

            hintButton.setVisibility(View.VISIBLE);
            hintButton.startAnimation(MainPage.introAnimation);
        } else {

            hintButton.setVisibility(View.INVISIBLE);
        }

        if (isPaused == false) {

            isPaused = true;
        }
    }

    @Override
    public final void onRestart() { //Restart screen with updated app parameters if paused

        super.onRestart();
        // The whole setup is rebuilt here: fresh Level objects come from the XML with no found
        // flags, and loadStage re-marks them from the reloaded solvedPoints.
        timerTask.cancel();
        initSettings();
        loadState();

        if (!musicOn) {

            MainPage.stopMusic();
        } else {

            int song = MainPage.musicTracks[1];
            // The track that went on playing while the screen was away is replaced, not doubled.
            MainPage.stopMusic();
            MainPage.musicPlayer = MediaPlayer.create(this, song);
            MainPage.musicPlayer.start();
            MainPage.musicPlayer.setLooping(true);
            MainPage.currentTrack = song;
        }

        loadLevelsAndViews();
        setupListeners();
        loadStage(stage);

        if (hintCount == 0) {

            hintButton.setVisibility(View.VISIBLE);
            hintButton.startAnimation(MainPage.introAnimation);
        } else {

            hintButton.setVisibility(View.INVISIBLE);
        }
    }
}
