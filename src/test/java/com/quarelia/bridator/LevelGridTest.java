/*
 * Drives the Level screen's grid against the LOCKINFO table opened by LockInfoDbHelper. Rows are
 * written and read directly and reduced to short strings for assertions. setLocked and rows bypass
 * the screen, while cell reads what the grid actually draws. The tests cover first show, tapping a
 * level, reset with its confirm dialog, and the home and back routes. The count 212 is expected
 * both from the grid adapter and from the table after the first show.
 */
package com.quarelia.bridator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.widget.GridView;
import android.widget.TextView;

import app.bridator.listeners.LevelCellView;
import app.database.LockInfoDbHelper;

import com.quarelia.bridator.game.Level;
import com.quarelia.bridator.game.Play;
import com.quarelia.bridator.principal.MainPage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class LevelGridTest extends HostTest {

    private static LockInfoDbHelper db() {
        return new LockInfoDbHelper(RuntimeEnvironment.getApplication());
    }

    /**
     * Writes one row whose _id is one below the level number, so level 3 gets _id 2. SQLite's
     * replace swaps out a row with a conflicting key instead of adding a second one.
     */
    private static void setLocked(int level, int locked) {
        ContentValues values = new ContentValues();
        values.put("_id", level - 1);
        values.put("level", level);
        values.put("locked", locked);
        try (LockInfoDbHelper db = db()) {
            db.getWritableDatabase().replace("LOCKINFO", null, values);
        }
    }

    /** Level numbers whose LOCKINFO row is unlocked, and the row count, e.g. "1,3 of 212". */
    private static String rows() {
        StringBuilder open = new StringBuilder();
        try (LockInfoDbHelper db = db();
             Cursor c = db.getReadableDatabase().rawQuery("SELECT level, locked FROM LOCKINFO ORDER BY level", null)) {
            while (c.moveToNext()) {
                // Only rows with locked 0 are listed. A comma goes before every level after the
                // first, so levels 1 and 3 give "1,3".
                if (c.getInt(1) == 0) open.append(open.length() > 0 ? "," : "").append(c.getInt(0));
            }
            // getCount counts locked rows too, so the total stays 212 after a reset.
            return open + " of " + c.getCount();
        }
    }

    /** The cell the grid shows at a position (laid out), e.g. "3 locked". */
    private static String cell(GridView grid, int position) {
        // Child views are indexed from the first visible position, so subtracting it turns an
        // adapter position into a child index. This works only for cells that are laid out and
        // visible.
        TextView label = ((LevelCellView) grid.getChildAt(position - grid.getFirstVisiblePosition())).label;
        // The label's background resource tells locked from unlocked. Any other drawable yields
        // "?".
        int background = shadowOf(label.getBackground()).getCreatedFromResId();
        return label.getText() + (background == R.drawable.cell_locked ? " locked"
                : background == R.drawable.cell_unlocked ? " unlocked" : " ?");
    }

    private static GridView grid(Activity level) {
        return level.findViewById(R.id.level_grid);
    }

    @Test
    public void firstShowReadsLockInfoAndMakesMissingRows() {
        // Only level 3 is stored before the screen opens. "1,3 of 212" afterwards shows the screen
        // created the other rows, with level 1 unlocked and the rest locked.
        setLocked(3, 0);
        GridView grid = grid(start(Level.class));

        assertEquals(212, grid.getAdapter().getCount());
        assertEquals("1 unlocked", cell(grid, 0));
        assertEquals("2 locked", cell(grid, 1));
        assertEquals("3 unlocked", cell(grid, 2));
        assertEquals("1,3 of 212", rows());
    }

    @Test
    public void tapSavesStageOpensPlayAndRedrawsWhenPlayReturns() {
        Level level = start(Level.class);
        GridView grid = grid(level);
        // Position 4 is level 5, which is why the saved stage is expected to be 5.
        grid.performItemClick(grid.getChildAt(4), 4, 4);

        assertEquals(5, prefs().getInt("stage", 0));
        Intent play = nextStarted();
        assertEquals(Play.class.getName(), play.getComponent().getClassName());
        // The row is unlocked outside the screen, and then RESULT_OK from Play is delivered. The
        // cell must now read unlocked, so the grid reloads when the result arrives.
        setLocked(5, 0);
        shadowOf(level).receiveResult(play, Activity.RESULT_OK, null);
        idle(100);
        assertEquals("5 unlocked", cell(grid, 4));
    }

    @Test
    public void resetAsksThenNoOnlyClosesAndYesLocksAllButFirst() {
        setLocked(3, 0);
        prefs().edit().putInt("stage", 3).putString("points", "0,1").putInt("hints", 2).commit();
        Level level = start(Level.class);
        GridView grid = grid(level);

        level.resetButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ShadowAlertDialog asked = shadowOf(dialog);
        assertEquals(level.getString(R.string.reset_title), asked.getTitle().toString());
        assertEquals(level.getString(R.string.reset_message), asked.getMessage().toString());
        // No only closes the dialog: the table and the stage stay as they were.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertFalse(dialog.isShowing());
        assertEquals("1,3 of 212", rows());
        assertEquals(3, prefs().getInt("stage", 0));

        level.resetButton.performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Yes keeps only level 1 unlocked, removes stage and points, and sets hints to 10 rather
        // than keeping the stored 2.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        assertFalse(dialog.isShowing());
        assertEquals("1 of 212", rows());
        assertFalse(prefs().contains("stage"));
        assertFalse(prefs().contains("points"));
        assertEquals(10, prefs().getInt("hints", 0));
        assertEquals("1 unlocked", cell(grid, 0));
        assertEquals("3 locked", cell(grid, 2));
    }

    @Test
    public void homeAndBackReturnToMainPage() {
        Level level = start(Level.class);
        level.homeButton.performClick();
        // Both routes are triggered before checking. Each of the next two started intents must
        // target MainPage with FLAG_ACTIVITY_CLEAR_TOP set.
        level.onBackPressed();
        for (int i = 0; i < 2; i++) {
            Intent home = nextStarted();
            assertEquals(MainPage.class.getName(), home.getComponent().getClassName());
            assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        }
    }
}
