/*
 * Level-selection screen. On creation it parses an XML asset, whose name comes from a string
 * resource, into a list of LevelInfo through LevelXmlHandler. It then sets each entry's unlocked
 * flag from the LOCKINFO table, and only after that builds the grid adapter. Tapping a cell stores
 * that level's number through AppPrefs and starts Play for a result; when Play returns, the lock
 * states are read again and the grid is told to redraw. The levels list is shared state: the
 * parser creates it, updateLockStates mutates its entries, and onItemClick indexes it by grid
 * position.
 */
package com.quarelia.bridator.game;

import B.j_2;

import B1.WindowHelper;

import C0.LockInfoManager;

import R.ActivityInitCallback;
import R.WindowInsetsHelper;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import a3.BannerAdLoader;

import app.database.LockInfoDbHelper;

import app.bridator.listeners.DialogActionClickListener;
import app.bridator.listeners.DialogShowListener;
import app.bridator.listeners.LevelGridAdapter;
import app.bridator.listeners.NoOpDialogClickListener;

import com.quarelia.bridator.R;
import com.quarelia.bridator.principal.MainPage;

import g3.LevelInfo;

import g3.LevelXmlHandler;

import h.b_2;
import h.e_2;
import h.h_2;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import app.prefs.AppPrefs;

/**
 * {@link android.app.Activity} de selecció de nivells.
 */
public class Level extends h_2 implements View.OnClickListener, AdapterView.OnItemClickListener {
    public static final int defaultValue = 0;

    public TextView titleText;

    public ImageButton homeButton;

    public Button resetButton = null;

    /**
     * Raw list of LevelInfo whose order must match the grid positions, because onItemClick uses
     * the position directly as an index; it stays null if parsing in onCreate throws before the
     * assignment.
     */
    public ArrayList levels;

    public Animation titleAnimation;
    public Animation resetAnimation;
    public Animation homeAnimation;

    /**
     * Set in onCreate and used by onActivityResult, which needs onCreate to have run first.
     */
    public LevelGridAdapter levelAdapter = null;

    /**
     * Does not call super, so this activity is not simply popped; it relaunches MainPage with
     * FLAG_ACTIVITY_CLEAR_TOP, which finishes every activity above an existing MainPage in the
     * task, and the intent is kept in the static MainPage.homeIntent.
     */
    @Override
    public final void onBackPressed() {
        MainPage.playEffect(this, 2131689473);
        MainPage.homeIntent = new Intent(this, MainPage.class);
        MainPage.homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(MainPage.homeIntent);
    }

    @Override
    public void onClick(View view) {
        // Two separate checks rather than else-if; the buttons come from different ids, so at most
        // one branch runs per click.
        if (view.equals(this.resetButton)) {
            MainPage.playEffect(this, 2131689473);
            // The confirmation's positive action goes to a DialogActionClickListener bound to this
            // activity, and the negative action to a NoOpDialogClickListener; every text comes
            // from a string resource.
            j_2 builder = new j_2(this);
            b_2 params = builder.r;
            params.n = false;
            params.e = this.getString(2131755121);
            params.g = this.getString(2131755120);
            String positiveText = this.getString(2131755050);
            DialogActionClickListener positiveListener = new DialogActionClickListener(0, this);
            params.h = positiveText;
            params.i = positiveListener;
            String negativeText = this.getString(2131755047);
            NoOpDialogClickListener negativeListener = new NoOpDialogClickListener(0);
            params.j = negativeText;
            params.k = negativeListener;
            // The show listener is attached before show() so that it is in place for the first
            // display.
            e_2 dialog = builder.f();
            dialog.setOnShowListener(new DialogShowListener(dialog, 0));
            dialog.show();
        }
        if (view.equals(this.homeButton)) {
            MainPage.playEffect(this, 2131689473);
            MainPage.homeIntent = new Intent(this, MainPage.class);
            MainPage.homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(MainPage.homeIntent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before any findViewById call below, or those lookups find
        // nothing.
        setContentView(2131558432);
        WindowInsetsHelper.applyInsetsListener(this, new ActivityInitCallback(this, 1));
        // Full-screen with translucent status and navigation bars; on API 28 and above it also
        // adjusts the display cutout and hides navigation in sticky immersive mode.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            WindowHelper.applyDisplayCutout(this.getWindow().getAttributes());
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        this.titleText = this.findViewById(R.id.level_title);
        this.homeButton = this.findViewById(R.id.common_home_button);
        this.resetButton = this.findViewById(R.id.common_reset_button);
        this.titleAnimation = AnimationUtils.loadAnimation(Level.this, 2130771994);
        this.resetAnimation = AnimationUtils.loadAnimation(Level.this, 2130772001);
        this.homeAnimation = AnimationUtils.loadAnimation(Level.this, 2130772002);
        String levelFile = this.getResources().getString(2131755105);

        // SAX streams the asset into the handler, which accumulates the level list. Any failure,
        // such as a missing asset or malformed XML, lands in the catch and leaves levels
        // unassigned.
        try {
            InputStream stream = getBaseContext().getAssets().open(levelFile);
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser parser = factory.newSAXParser();
            XMLReader reader = parser.getXMLReader();
            LevelXmlHandler handler = new LevelXmlHandler();
            reader.setContentHandler(handler);
            reader.parse(new InputSource(stream));
            this.levels = handler.levels;
            stream.close();
        } catch (Exception e) {
            e.getStackTrace();
        }

        // Runs before the adapter is attached, so the first layout of the grid already sees the
        // database lock flags.
        this.updateLockStates();

        // Iniciem les animacions dels views
        this.titleText.startAnimation(this.titleAnimation);
        this.homeButton.startAnimation(this.homeAnimation);
        this.resetButton.startAnimation(this.resetAnimation);
        this.homeButton.setOnClickListener(this);
        this.resetButton.setOnClickListener(this);

        GridView gridView = this.findViewById(R.id.level_grid);
        gridView.setOnItemClickListener(this);
        this.levelAdapter = new LevelGridAdapter(Level.this, Level.this);

        gridView.setAdapter(this.levelAdapter);

        // The banner is requested only when MainPage reports a network connection.
        if(MainPage.isNetworkAvailable(Level.this)) {
            BannerAdLoader.loadBanner(Level.this, this.findViewById(R.id.common_linearly_ad));
        }
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The chosen level's number, not its grid position, is saved through AppPrefs before Play
        // starts with request code 0.
        AppPrefs.setStage(this.getApplicationContext(), ((LevelInfo) this.levels.get(position)).number);
        this.startActivityForResult(new Intent(Level.this, Play.class), 0);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for any result code from Play; reloading from the database and notifying the
        // adapter makes the grid show whatever lock state is stored now.
        super.onActivityResult(requestCode, resultCode, data);
        this.updateLockStates();
        this.levelAdapter.notifyDataSetChanged();
    }

    // Llegeix l'estat de bloqueig de cada nivell i crea el registre si encara no existeix
    public final void updateLockStates() {
        // Any exception, including one from a null levels list, is swallowed, so entries not yet
        // reached keep their previous unlocked value.
        try {
            // The manager gets its helper and writable database by direct field assignment, and
            // must have both before insertLockInfo is called.
            LockInfoManager manager = new LockInfoManager(this, 4);
            SQLiteOpenHelper helper = new LockInfoDbHelper(this);
            manager.helper = helper;
            manager.database = helper.getWritableDatabase();

            for (int i = 0; i < this.levels.size(); i++) {
                LevelInfo info = (LevelInfo) this.levels.get(i);
                // One query per level, filtered on that level's number; only the first row is
                // read.
                Cursor cursor = manager.database
                        .rawQuery("SELECT _id, level, locked FROM LOCKINFO WHERE level = " + info.number, null);
                // moveToFirst positions the cursor so the getInt call can read the row; a stored
                // locked value of 1 gives unlocked false, and any other value gives true.
                if (cursor != null) {
                    cursor.moveToFirst();
                }

                // When there is no cursor or no row, a record is created and only the first list
                // entry is unlocked. On a first run with levels 1, 2 and 3, insertLockInfo
                // receives (0,1), (1,2) and (2,3), and only level 1 becomes unlocked.
                if (cursor == null) {
                    manager.insertLockInfo(info.number - 1, info.number);
                    ((LevelInfo) this.levels.get(i)).unlocked = (i == 0);
                } else if (cursor.getCount() > 0) {
                    ((LevelInfo) this.levels.get(i)).unlocked = cursor.getInt(cursor.getColumnIndex("locked")) != 1;
                    cursor.close();
                } else {
                    cursor.close();
                    // The empty cursor is closed before inserting, the same handling as the
                    // null-cursor branch apart from the close.
                    manager.insertLockInfo(info.number - 1, info.number);
                    ((LevelInfo) this.levels.get(i)).unlocked = (i == 0);
                }
            }

            ((LockInfoDbHelper) manager.helper).close();
        } catch (Exception e) {
            // Ignore
        }
    }
}
