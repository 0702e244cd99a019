// Stand-in for a library's queue of strings persisted to shared preferences.
package app.storage;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public final class PendingWrite {
    public final ArrayDeque<String> items = new ArrayDeque<>();
    public final SharedPreferences prefs;
    public final String key;
    public final String separator;

    public PendingWrite(SharedPreferences prefs, String key, String separator) {
        this.prefs = prefs;
        this.key = key;
        this.separator = separator;
    }
}
