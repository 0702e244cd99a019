/*
 * Handles the Splash screen buttons, with the branch chosen by the int code given at construction.
 * Codes 0 and 1 first dismiss the shared Splash.notificationDialog and then either ask for the
 * notification permission or open the app's notification settings. Code 2 hides the buttons, plays
 * the intro animation on the logo and opens the main page. Any other value sends the user to the
 * home screen, opens the store page and ends the process.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.quarelia.bridator.R;
import com.quarelia.bridator.principal.MainPage;
import com.quarelia.bridator.principal.Splash;

import java.util.Arrays;
import java.util.HashSet;

import app.prefs.AppPrefs;

/**
 * @noinspection ClassEscapesDefinedScope
 */
public final class SplashClickListener implements View.OnClickListener
{
    public final int    action;
    public final Splash splash;

    public SplashClickListener(final Splash splash, final int action)
    {
        this.action = action;
        this.splash = splash;
    }

    @Override
    public final void onClick(final View v)
    {
        final Splash s = this.splash;
        switch (this.action)
        {
            case 0: // request the notification permission
            {
                final String[] requested = new String[]{"android.permission.POST_NOTIFICATIONS"};
                Splash.notificationDialog.dismiss();
                {
                    final HashSet<Integer> toSkipSet = new HashSet<>();
                    // Each requested name must be non-empty, or an IllegalArgumentException is
                    // thrown before any request is made.
                    for (int idx = 0; idx < requested.length; ++idx)
                    {
                        if (TextUtils.isEmpty(requested[idx]))
                        {
                            throw new IllegalArgumentException("Permission request for permissions " + Arrays.toString(requested) + " must not contain null or empty values");
                        }

                        // POST_NOTIFICATIONS is a runtime permission only from API level 33, so on
                        // older releases its index is marked to skip.
                        if (Build.VERSION.SDK_INT < 33 && TextUtils.equals(requested[idx], "android.permission.POST_NOTIFICATIONS"))
                        {
                            toSkipSet.add(idx);
                        }
                    }

                    // On API 31, for example, the one entry is skipped, realSize is 1 and equals
                    // the array length of 1, so the method returns without asking; on API 34,
                    // realSize is 0.
                    final int realSize = toSkipSet.size();
                    final String[] permToRequest = realSize > 0 ? new String[requested.length - realSize] : requested;
                    if (realSize > 0)
                    {
                        if (realSize == requested.length)
                        {
                            return;
                        }

                        // i walks every requested entry and idx advances only when an entry is
                        // kept, so the kept names are packed at the start of permToRequest.
                        for (int i = 0, idx = 0; i < requested.length; ++i)
                        {
                            if (!toSkipSet.contains(i))
                            {
                                permToRequest[idx++] = requested[i];
                            }
                        }
                    }

                    // Request code 1 is what the activity's permission-result callback receives
                    // for this request.
                    s.requestPermissions(requested, 1);
                }
            }
            return;

            case 1: // open the app's notification settings
                Splash.notificationDialog.dismiss();
                // FLAG_ACTIVITY_NEW_TASK and the APP_PACKAGE extra open the settings page for this
                // package in its own task.
                s.startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("android.provider.extra.APP_PACKAGE", s.getPackageName()));
                return;

            case 2: // continue to the main page
                MainPage.playEffect(s, R.raw.click);
                s.buttonLayout.setVisibility(View.GONE);
                s.logoView.startAnimation(MainPage.introAnimation);
                s.logoView.setVisibility(View.VISIBLE);
                MainPage.homeIntent = new Intent(s, MainPage.class);
                MainPage.homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                s.startActivity(MainPage.homeIntent);
                return;

            default: // go to the home screen, open the store page and exit
                // The home screen starts first and the store page after it, so the store page is
                // on top when finish() and System.exit(0) end the activity and then the whole
                // process.
                MainPage.homeIntent = new Intent(Intent.ACTION_MAIN);
                MainPage.homeIntent.addCategory(Intent.CATEGORY_HOME);
                MainPage.homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                s.startActivity(MainPage.homeIntent);
                s.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + AppPrefs.appPackageName)));
                s.finish();
                System.exit(0);
        }
    }
}
