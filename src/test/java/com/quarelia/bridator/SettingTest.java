/*
 * Opens Setting from the main menu's sound image and checks that its controls save their
 * preferences: the menu music toggle under mainMusic, which also stops or starts MainPage's
 * player, the in-game music and sound boxes, and the difficulty radios. Back must save the boxes
 * and return to the menu.
 */
package com.quarelia.bridator;

import static org.junit.Assert.*;

import com.quarelia.bridator.principal.MainPage;
import com.quarelia.bridator.principal.Setting;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SettingTest extends HostTest {

    private Setting setting;

    @Before
    public void openFromTheMenu() {
        MainPage.stopMusic();
        start(MainPage.class).soundImage.performClick();
        idle(800);
        setting = follow(Setting.class);
    }

    @Test
    public void musicToggleStopsAndStartsTheMenuMusic() {
        setting.musicToggle.performClick();
        assertNull(MainPage.musicPlayer);
        assertFalse(prefs().getBoolean("mainMusic", true));
        setting.musicToggle.performClick();
        assertTrue(MainPage.musicPlayer.isPlaying());
        assertTrue(prefs().getBoolean("mainMusic", false));
    }

    @Test
    public void musicAndSoundBoxesSave() {
        setting.musicPrefCheck.performClick();
        setting.soundCheck.performClick();
        assertFalse(prefs().getBoolean("music", true));
        assertFalse(prefs().getBoolean("sound", true));
    }

    @Test
    public void difficultyRadiosSaveTheirLetterAndToast() {
        android.widget.RadioButton[] radios = {setting.easyRadio, setting.normalRadio, setting.hardRadio};
        // Easy, normal and hard save E, R and H under the key M; only the clicked radio stays
        // checked, and each click shows one more toast.
        String[] letters = {"E", "R", "H"};
        for (int i = 0; i < 3; i++) {
            radios[i].performClick();
            assertEquals(letters[i], prefs().getString("M", null));
            for (int j = 0; j < 3; j++) assertEquals(i == j, radios[j].isChecked());
            assertEquals(setting.getString(R.string.changes_difficulty_toast), ShadowToast.getTextOfLatestToast());
            assertEquals(i + 1, ShadowToast.shownToastCount());
        }
    }

    @Test
    public void backSavesAndReturnsToTheMenu() {
        // The boxes are set directly here, not clicked; after back, both preferences must read
        // false and MainPage must open.
        setting.musicToggle.setChecked(false);
        setting.musicPrefCheck.setChecked(false);
        setting.backButton.performClick();
        assertFalse(prefs().getBoolean("mainMusic", true));
        assertFalse(prefs().getBoolean("music", true));
        assertEquals(MainPage.class.getName(), opened());
    }

    @Test
    public void restoredInANewProcessTheScreenOpens() {
        // With the menu's static animations cleared, as in a new process, Setting must still open
        // with the music toggle checked.
        MainPage.titleAnimation = null;
        MainPage.buttonAnimation = null;
        assertTrue(start(Setting.class).musicToggle.isChecked());
    }
}
