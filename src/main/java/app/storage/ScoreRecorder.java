/*
 * Writes a level's best time, error count and date to the SCORE table: insert adds a row under a
 * given id and update rewrites the row with that id, and both build their columns through values.
 * The caller must set the database field before either call, because the constructor does not open
 * it.
 */
package app.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Writes SCORE rows through the helper and database its caller opens.
 */
public final class ScoreRecorder {
    public final Context context;
    public final int kind;
    public SQLiteOpenHelper helper;
    public SQLiteDatabase database;

    public ScoreRecorder(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public final void insert(int id, int duration, int errors, String date) {
        ContentValues values = values(duration, errors, date);
        values.put("_id", id);
        database.insert("SCORE", null, values);
    }

    public final void update(int id, int duration, int errors, String date) {
        // Matches on _id only, so an id with no row changes nothing and adds no row.
        database.update("SCORE", values(duration, errors, date), "_id = ?", new String[]{String.valueOf(id)});
    }

    private static ContentValues values(int duration, int errors, String date) {
        ContentValues values = new ContentValues();
        values.put("updateDate", date);
        values.put("duration", duration);
        values.put("errors", errors);
        return values;
    }
}
