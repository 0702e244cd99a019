package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.List;

/**
 * The game's saved settings and round, all in the "FIND_DIFF" preferences file.
 */
public final class AppPrefs {

    /**
     * Package name and version the remote config announces; Splash sets them.
     */
    public static String appPackageName, appVersionNumber;

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("FIND_DIFF", Context.MODE_PRIVATE);
    }

    /**
     * The menu music switch, on until the player turns it off.
     */
    public static boolean isMusicEnabled(Context context) {
        return getPrefs(context).getBoolean("mainMusic", true);
    }

    public static void setMusic(Context context, boolean on) {
        getPrefs(context).edit().putBoolean("music", on).apply();
    }

    public static void setSound(Context context, boolean on) {
        getPrefs(context).edit().putBoolean("sound", on).apply();
    }

    public static void setStage(Context context, int stage) {
        getPrefs(context).edit().putInt("stage", stage).apply();
    }

    public static void setHints(Context context, int hints) {
        getPrefs(context).edit().putInt("hints", hints).apply();
    }

    /**
     * Stores the found point indices joined by ",", the form Play.loadState splits.
     */
    public static void setSolvedPoints(Context context, List<Integer> points) {
        getPrefs(context).edit().putString("points", TextUtils.join(",", points)).apply();
    }

    /**
     * Drops the saved round; each caller then saves what it keeps.
     */
    public static void resetGame(Context context) {
        getPrefs(context).edit().remove("resume").remove("stage").remove("points").remove("errors")
                .remove("hints").remove("totals").apply();
    }

    /**
     * The count of passed levels that NextLevel reads under "1".
     */
    public static void saveLevel(Context context, int count) {
        getPrefs(context).edit().putInt("1", count).apply();
    }
}
