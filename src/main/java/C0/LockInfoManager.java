package C0;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Writes LOCKINFO rows through the helper and database its caller opens.
 */
public final class LockInfoManager {
    public final Context context;
    public final int kind;
    public SQLiteOpenHelper helper;
    public SQLiteDatabase database;

    public LockInfoManager(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /**
     * Every level starts locked but the first, whose row id is 0.
     */
    public final void insertLockInfo(int id, int level) {
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("level", level);
        values.put("locked", id == 0 ? 0 : 1);
        database.insert("LOCKINFO", null, values);
    }
}
