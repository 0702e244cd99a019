/*
 * Runs one action of the Options screen, picked by the int code given at construction, when run()
 * is called. Codes 0 and 1 open the Privacy and main pages; codes 2, 3 and 6 show a dialog whose
 * buttons are RateDialogClickListener instances when MainPage.isNetworkAvailable passes, and
 * otherwise open the SemInternet page. Code 5 shares a text, code 4 opens Credits, and any other
 * value opens About. Codes 4 and other values go through MainPage.interstitialAd with a
 * NavigationTask when that field is set. Most branches overwrite the shared MainPage.homeIntent.
 */
package app.listeners;

import android.content.Intent;

import com.quarelia.bridator.info.About;
import com.quarelia.bridator.info.Credits;
import com.quarelia.bridator.info.Privacy;
import com.quarelia.bridator.principal.MainPage;
import com.quarelia.bridator.principal.Options;
import com.quarelia.bridator.utility.SemInternet;

import app.bridator.listeners.DialogShowListener;

/**
 * @noinspection ClassEscapesDefinedScope
 */
public final class OptionsDelayedAction implements Runnable
{
    /**
     * Branch selector: 0 Privacy, 1 main page, 2, 3 and 6 dialogs, 4 Credits, 5 share, and every
     * other value, negatives included, About.
     */
    public final int     action;
    public final Options activity;

    public OptionsDelayedAction(final Options activity, final int action)
    {
        this.action   = action;
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        final Options a = this.activity;
        switch (this.action)
        {
            case 0: // Privacy
                // FLAG_ACTIVITY_CLEAR_TOP makes Android finish the activities above the target
                // when the target is already in the task, so it is brought forward instead of a
                // second copy being stacked.
                MainPage.homeIntent = new Intent(a, Privacy.class);
                MainPage.homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                a.startActivity(MainPage.homeIntent);
                return;

            case 1: // Main
                MainPage.homeIntent = new Intent(a, MainPage.class);
                MainPage.homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                a.startActivity(MainPage.homeIntent);
                return;

            case 2: // dialog when online, otherwise the offline page
                // With no connection no dialog is built and the SemInternet page opens instead, so
                // its buttons never run offline.
                if (MainPage.isNetworkAvailable(a))
                {
                    // The builder's r fields are filled with string resources and two
                    // RateDialogClickListener instances, codes 4 and 5, both of which only play
                    // the click sound; f() then builds the dialog.
                    final B.j_2 builder = new B.j_2(a);
                    final h.b_2 params = builder.r;
                    params.n = false;
                    params.e = a.getString(2131755134);
                    params.g = a.getString(2131755131);
                    params.j = a.getString(2131755045);
                    params.k = new RateDialogClickListener(a, 4);
                    params.h = a.getString(2131755044);
                    params.i = new RateDialogClickListener(a, 5);
                    final h.e_2 dialog = builder.f();
                    // The show listener is attached before show(), so it is already in place for
                    // the dialog's first appearance.
                    dialog.setOnShowListener(new DialogShowListener(dialog, 8));
                    dialog.show();
                }
                else
                {
                    MainPage.homeIntent = new Intent(a, SemInternet.class);
                    MainPage.homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    a.startActivity(MainPage.homeIntent);
                }
                return;

            case 3: // store dialog when online, otherwise the offline page
                if (MainPage.isNetworkAvailable(a))
                {
                    // The buttons get RateDialogClickListener codes 0 and 1: code 0 stops the
                    // music and opens the app's store page, code 1 only plays the click sound.
                    final B.j_2 builder = new B.j_2(a);
                    final h.b_2 params = builder.r;
                    params.n = false;
                    params.e = a.getString(2131755136);
                    params.g = params.a.getText(2131755137);
                    params.h = a.getString(2131755126);
                    params.i = new RateDialogClickListener(a, 0);
                    params.j = a.getString(2131755045);
                    params.k = new RateDialogClickListener(a, 1);
                    final h.e_2 dialog = builder.f();
                    dialog.setOnShowListener(new DialogShowListener(dialog, 6));
                    dialog.show();
                }
                else
                {
                    MainPage.homeIntent = new Intent(a, SemInternet.class);
                    MainPage.homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    a.startActivity(MainPage.homeIntent);
                }
                return;

            case 4: // Credits, shown after the ad when one is loaded
                // A non-null ad means NavigationTask handles the rest: its a() and c() restart
                // music when the "music" preference allows it and no player exists, then open
                // Credits, and its e() clears MainPage.interstitialAd.
                if (MainPage.interstitialAd != null)
                {
                    // stopMusic runs before the ad calls, so no music plays while that path runs;
                    // NavigationTask starts track 0 again only if MainPage.musicPlayer is null by
                    // then.
                    MainPage.stopMusic();
                    MainPage.interstitialAd.c(a);
                    MainPage.interstitialAd.b(new NavigationTask(a, 0));
                }
                else
                {
                    // This branch runs whenever the ad is null, for example after
                    // NavigationTask.e() has cleared it.
                    MainPage.homeIntent = new Intent(a, Credits.class);
                    MainPage.homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    a.startActivity(MainPage.homeIntent);
                }
                return;

            case 5: // share the app when online, otherwise the offline page
                if (MainPage.isNetworkAvailable(a))
                {
                    MainPage.stopMusic();
                    MainPage.homeIntent = new Intent(Intent.ACTION_SEND);
                    MainPage.homeIntent.setType("text/plain");
                    MainPage.homeIntent.putExtra(Intent.EXTRA_SUBJECT, a.getResources().getString(2131755088));
                    // The text is a string resource followed by the store address and two
                    // newlines; the subject comes from a separate resource.
                    final String shareText = a.getString(2131755178)
                            + "https://play.google.com/store/apps/details?id=com.example.bridator\n\n";
                    MainPage.homeIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                    // MainPage.homeIntent keeps the bare ACTION_SEND intent, while the chooser
                    // wrapping it is what gets started, so the user picks the target app each
                    // time.
                    a.startActivity(Intent.createChooser(MainPage.homeIntent, a.getString(2131755179)));
                }
                else
                {
                    MainPage.homeIntent = new Intent(a, SemInternet.class);
                    MainPage.homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    a.startActivity(MainPage.homeIntent);
                }
                return;

            case 6: // store dialog when online, otherwise the offline page
                if (MainPage.isNetworkAvailable(a))
                {
                    // Codes 2 and 3 mirror codes 0 and 1: 2 opens the store page, 3 only plays the
                    // click sound; the title and message resources and the show listener code 7
                    // differ.
                    final B.j_2 builder = new B.j_2(a);
                    final h.b_2 params = builder.r;
                    params.n = false;
                    params.e = a.getString(2131755159);
                    params.g = params.a.getText(2131755130);
                    params.h = a.getString(2131755048);
                    params.i = new RateDialogClickListener(a, 2);
                    params.j = a.getString(2131755045);
                    params.k = new RateDialogClickListener(a, 3);
                    final h.e_2 dialog = builder.f();
                    dialog.setOnShowListener(new DialogShowListener(dialog, 7));
                    dialog.show();
                }
                else
                {
                    MainPage.homeIntent = new Intent(a, SemInternet.class);
                    MainPage.homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    a.startActivity(MainPage.homeIntent);
                }
                return;

            // Apart from the NavigationTask kind 1 and the About target, this matches case 4 step
            // for step.
            default: // About, shown after the ad when one is loaded
                if (MainPage.interstitialAd != null)
                {
                    MainPage.stopMusic();
                    MainPage.interstitialAd.c(a);
                    MainPage.interstitialAd.b(new NavigationTask(a, 1));
                }
                else
                {
                    MainPage.homeIntent = new Intent(a, About.class);
                    MainPage.homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    a.startActivity(MainPage.homeIntent);
                }
        }
    }
}
