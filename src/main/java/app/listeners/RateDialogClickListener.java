/*
 * Handles a button press in a dialog built by OptionsDelayedAction, acting only on the code given
 * at construction. The dialog and which arguments are never read. Codes 0 and 2 open the app's
 * store page, codes 1, 3 and 4 only play the click sound, and code 5 or any other value opens the
 * developer's store page. The paths that leave the app call MainPage.stopMusic before the click
 * sound.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.quarelia.bridator.R;
import com.quarelia.bridator.principal.MainPage;
import com.quarelia.bridator.principal.Options;

import app.bridator.listeners.DialogShowListener;
import app.bridator.listeners.NoOpDialogClickListener;

/**
 * @noinspection ClassEscapesDefinedScope
 */
public final class RateDialogClickListener implements DialogInterface.OnClickListener
{
    public final int     action;
    public final Options activity;

    public RateDialogClickListener(final Options activity, final int action)
    {
        this.action   = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which)
    {
        // Codes 0 and 2 set this from the running app's package name, so the store link always
        // points at the installed package.
        final String pkgName;
        final Options a = this.activity;
        switch (this.action)
        {
            case 0: // open the app's store page
                MainPage.stopMusic();
                MainPage.playEffect(a, R.raw.click);
                pkgName = a.getPackageName();
                try
                {
                    // The market scheme is handled by an installed store app; without one,
                    // startActivity throws ActivityNotFoundException and the same page is opened
                    // through the https address in a browser.
                    a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkgName)));
                }
                catch (ActivityNotFoundException anfe)
                {
                    a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkgName)));
                }
                return;

            // Codes 1, 3 and 4 are the buttons that dismiss the offer, so only the click is played
            // and the dialog closes as usual.
            case 1: // only play the click sound
                MainPage.playEffect(a, R.raw.click);
                return;

            case 2: // open the app's store page
                MainPage.stopMusic();
                MainPage.playEffect(a, R.raw.click);
                pkgName = a.getPackageName();
                try
                {
                    a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkgName)));
                }
                catch (ActivityNotFoundException anfe)
                {
                    a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkgName)));
                }
                return;

            case 3: // only play the click sound
                MainPage.playEffect(a, R.raw.click);
                return;

            case 4: // only play the click sound
                MainPage.playEffect(a, R.raw.click);
                return;

            default: // open the developer's store page, or explain why it could not be opened
                MainPage.stopMusic();
                MainPage.playEffect(a, R.raw.click);
                try
                {
                    // Any exception from startActivity, not only ActivityNotFoundException, leads
                    // to the info dialog below.
                    a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")));
                }
                catch (Exception e)
                {
                    final String noGlobalTitle = a.getString(R.string.no_global_info_title);
                    final String noGlobalMsg = a.getString(R.string.no_global_info_message);
                    // The info dialog has one button, wired to NoOpDialogClickListener code 1, and
                    // show listener code 4.
                    final B.j_2 builder = new B.j_2(a);
                    final h.b_2 params = builder.r;
                    params.n = false;
                    params.e = noGlobalTitle;
                    params.g = noGlobalMsg;
                    params.h = a.getString(R.string.accept);
                    params.i = new NoOpDialogClickListener(1);
                    final h.e_2 errorDialog = builder.f();
                    errorDialog.setOnShowListener(new DialogShowListener(errorDialog, 4));
                    errorDialog.show();
                }
        }
    }
}
