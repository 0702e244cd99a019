package d3;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.quarelia.bridator.info.Privacy;
import com.quarelia.bridator.principal.MainPage;

import h.h_2;

import h3.g_2;

/**
 * The buttons About and Credits share. Kind 0 plays the click, bursts like the menu buttons and
 * runs back after 1000 ms; kind 1 plays the click and opens Privacy.
 */
final class InfoNavigation {

    static void onClick(h_2 activity, int kind, View view, Runnable back) {
        MainPage.playEffect(activity, 2131689473);
        if (kind == 0) {
            for (int drawable : new int[]{2131230925, 2131230926}) {
                g_2 burst = new g_2(activity, 100, drawable, 1000L);
                burst.i();
                burst.j();
                burst.h();
                burst.g(new AccelerateInterpolator());
                burst.f(view, 80);
            }
            new Handler().postDelayed(back, 1000L);
        } else {
            MainPage.homeIntent = new Intent(activity, Privacy.class);
            MainPage.homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(MainPage.homeIntent);
        }
    }
}
