/*
 * Handles a dialog button press and casts the target to match the mode. Mode 0 expects a Level
 * screen and resets all game progress; any other mode expects an AnimationEndListener and leaves
 * its Play screen for MainPage. The reset writes lock rows through LockInfoManager on a writable
 * LockInfoDbHelper database and sets each level's in-memory unlocked flag. It then closes the
 * helper, resets preferences, difficulty, time limit and hints, and tells the adapter to redraw.
 */
package app.bridator.listeners;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.quarelia.bridator.game.Level;
import com.quarelia.bridator.game.Play;
import com.quarelia.bridator.principal.MainPage;

import app.database.LockInfoDbHelper;

import g3.LevelInfo;

import app.prefs.AppPrefs;

import C0.LockInfoManager;

public final class DialogActionClickListener implements DialogInterface.OnClickListener {
  public final int mode;
  public final Object target;

  public DialogActionClickListener(int mode, Object target) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    switch (this.mode) {
      // Any mode other than 0 returns to MainPage. FLAG_ACTIVITY_CLEAR_TOP drops
      // activities above it, and Play is finished as well.
      default:
        AnimationEndListener playHelper = (AnimationEndListener)this.target;
        Play play = playHelper.play;
        // The intent is kept in the static MainPage.homeIntent, which NavigationClickListener also
        // overwrites.
        MainPage.homeIntent = new Intent(play, MainPage.class);
        MainPage.homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        play.startActivity(MainPage.homeIntent);
        play.finish();
        return;
      case 0:
        break;
    } 
    Level level = (Level)this.target;
    MainPage.playEffect(level, 2131689473);
    // Any exception in this block silently ends the reset at that step; writes already made stay.
    try {
      LockInfoManager store = new LockInfoManager(level, 4);
      SQLiteOpenHelper helper = new LockInfoDbHelper(level);
      store.helper = helper;
      // Both fields are set before the loop, because the loop queries and updates through
      // store.database.
      store.database = helper.getWritableDatabase();
      // Only the first level stays unlocked; every other level row is reset to locked.
      for (int index = 0; index < level.levels.size(); index++) {
        LevelInfo info = (LevelInfo)level.levels.get(index);
        // Each row is looked up by level number, and its _id is the number minus 1, so level 1
        // maps to _id 0 and level 5 to _id 4.
        Cursor cursor = store.database.rawQuery("SELECT _id, level, locked FROM LOCKINFO WHERE level = " + info.number, null);
        if (cursor != null)
          cursor.moveToFirst();
        // A null cursor and an empty cursor are both treated as a missing row and get a fresh
        // insert.
        if (cursor == null) {
          int levelNumber = info.number;
          store.insertLockInfo(levelNumber - 1, levelNumber);
          ((LevelInfo)level.levels.get(index)).unlocked = index == 0;
        } else if (cursor.getCount() > 0) {
          ((LevelInfo)level.levels.get(index)).unlocked = index == 0;
          int levelNumber = info.number;
          int id = levelNumber - 1;
          ContentValues contentValues = new ContentValues();
          contentValues.put("_id", Integer.valueOf(id));
          contentValues.put("level", Integer.valueOf(levelNumber));
          // Only _id 0 (level 1) is written unlocked, while the in-memory flag keys on list index
          // 0.
          contentValues.put("locked", Integer.valueOf(id == 0 ? 0 : 1));
          store.database.update("LOCKINFO", contentValues, "_id=" + id, null);
          cursor.close();
        } else {
          cursor.close();
          int levelNumber = info.number;
          store.insertLockInfo(levelNumber - 1, levelNumber);
          ((LevelInfo)level.levels.get(index)).unlocked = index == 0;
        } 
      } 
      ((LockInfoDbHelper)store.helper).close();
      // The time limit follows the saved difficulty preference: "R" gives 180, and any other value
      // or a missing key ("M") gives 120.
      AppPrefs.resetGame(level.getApplicationContext());
      MainPage.difficulty = AppPrefs.getPrefs(level.getApplicationContext()).getString("M", "M");
      if (MainPage.difficulty.equals("R")) {
        MainPage.timeLimit = 180;
      } else {
        MainPage.timeLimit = 120;
      } 
      // Hints restart at 10, and notifyDataSetChanged then rebinds the views so they read the new
      // unlocked flags.
      AppPrefs.setHints(level.getApplicationContext(), 10);
      level.levelAdapter.notifyDataSetChanged();
    } catch (Exception exception) {}
  }
}
