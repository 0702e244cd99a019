/*
 * Handles clicks on the Setting screen, with the branch chosen by the int code given at
 * construction. Code 0 saves both music switches and goes back to the main page; code 1 starts or
 * stops music as musicToggle changes; codes 2 and 3 save the music and sound check boxes at once.
 * Codes 4 and 5 and every other value set the difficulty. Those branches keep the three radios
 * exclusive, store a letter in MainPage.difficulty and persist it with apply(), which writes in
 * the background.
 */
package app.listeners;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import com.quarelia.bridator.R;
import com.quarelia.bridator.principal.MainPage;
import com.quarelia.bridator.principal.Setting;

import app.prefs.AppPrefs;

/**
 * @noinspection ClassEscapesDefinedScope
 */
public final class SettingsClickListener implements View.OnClickListener
{
    public final int     action;
    public final Setting activity;

    public SettingsClickListener(final Setting activity, final int action)
    {
        this.action   = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View source)
    {
        final Setting a = this.activity;
        switch (this.action)
        {
            case 0: // save the settings and return to the main page
                MainPage.playEffect(a, R.raw.click);
                // Two switches are stored in different ways: musicToggle under "mainMusic"
                // directly, musicPrefCheck through AppPrefs.setMusic. Both use the application
                // context.
                AppPrefs.getPrefs(a.getApplicationContext()).edit().putBoolean("mainMusic", a.musicToggle.isChecked()).apply();
                AppPrefs.setMusic(a.getApplicationContext(), a.musicPrefCheck.isChecked());
                MainPage.homeIntent = new Intent(a, MainPage.class);
                MainPage.homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                a.startActivity(MainPage.homeIntent);
                return;

            case 1: // start or stop the music when musicToggle changes
                // On, stopMusic runs first and then a new looping player on track 0 replaces
                // MainPage.musicPlayer; off, only stopMusic runs.
                if (a.musicToggle.isChecked())
                {
                    MainPage.stopMusic();
                    MainPage.musicPlayer = MediaPlayer.create(a, MainPage.musicTracks[0]);
                    MainPage.musicPlayer.start();
                    MainPage.musicPlayer.setLooping(true);
                }
                else
                {
                    MainPage.stopMusic();
                }
                // The toggle is saved straight away, so it survives even when the user leaves
                // without pressing the code 0 button.
                AppPrefs.getPrefs(a.getApplicationContext()).edit().putBoolean("mainMusic", a.musicToggle.isChecked()).apply();
                return;

            // Codes 2 and 3 save the boxes without a click sound or toast, and pass the activity
            // itself rather than the application context.
            case 2:
                AppPrefs.setMusic(a, a.musicPrefCheck.isChecked());
                return;

            case 3:
                AppPrefs.setSound(a, a.soundCheck.isChecked());
                return;

            case 4: // easy
                // After these three calls only easyRadio is checked, so the if chain below always
                // yields "E"; for code 5 only normalRadio is checked and it yields "R".
                a.easyRadio.setChecked(true);
                a.normalRadio.setChecked(false);
                a.hardRadio.setChecked(false);
                if (a.easyRadio.isChecked()) MainPage.difficulty = "E";
                else if (a.normalRadio.isChecked()) MainPage.difficulty = "R";
                else if (a.hardRadio.isChecked()) MainPage.difficulty = "H";
                // The letter is kept in MainPage.difficulty and saved under key "M".
                AppPrefs.getPrefs(a.getApplicationContext()).edit().putString("M", MainPage.difficulty).apply();
                MainPage.playEffect(a, R.raw.click);
                Toast.makeText(a, a.getString(R.string.changes_difficulty_toast), Toast.LENGTH_LONG).show();
                return;

            case 5: // normal
                a.easyRadio.setChecked(false);
                a.normalRadio.setChecked(true);
                a.hardRadio.setChecked(false);
                if (a.easyRadio.isChecked()) MainPage.difficulty = "E";
                else if (a.normalRadio.isChecked()) MainPage.difficulty = "R";
                else if (a.hardRadio.isChecked()) MainPage.difficulty = "H";
                AppPrefs.getPrefs(a.getApplicationContext()).edit().putString("M", MainPage.difficulty).apply();
                MainPage.playEffect(a, R.raw.click);
                Toast.makeText(a, a.getString(R.string.changes_difficulty_toast), Toast.LENGTH_LONG).show();
                return;

            // Every value other than 0 to 5 lands here and selects hard, giving "H".
            default: // hard
                a.easyRadio.setChecked(false);
                a.normalRadio.setChecked(false);
                a.hardRadio.setChecked(true);
                if (a.easyRadio.isChecked()) MainPage.difficulty = "E";
                else if (a.normalRadio.isChecked()) MainPage.difficulty = "R";
                else if (a.hardRadio.isChecked()) MainPage.difficulty = "H";
                AppPrefs.getPrefs(a.getApplicationContext()).edit().putString("M", MainPage.difficulty).apply();
                MainPage.playEffect(a, R.raw.click);
                Toast.makeText(a, a.getString(R.string.changes_difficulty_toast), Toast.LENGTH_LONG).show();
        }
    }
}
