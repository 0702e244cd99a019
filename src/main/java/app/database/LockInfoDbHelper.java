package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The game's database: which levels are locked, and the best score of each solved level.
 */
public final class LockInfoDbHelper extends SQLiteOpenHelper {

    public LockInfoDbHelper(Context context) {
        super(context, "bridator.db", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE LOCKINFO (_id INTEGER PRIMARY KEY, level INTEGER, locked INTEGER)");
        db.execSQL("CREATE TABLE SCORE (_id INTEGER PRIMARY KEY, updateDate TEXT, duration INTEGER, errors INTEGER)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
