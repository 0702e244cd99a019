package a3;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import B2.c_2;

import U0.e_2;
import U0.f;
import U0.g_2;

/**
 * Puts a banner sized to the screen's width into a container and loads it.
 */
public final class BannerAdLoader {

    public static void loadBanner(Activity activity, ViewGroup container) {
        g_2 adView = new g_2(activity);
        container.addView(adView);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        adView.setAdSize(f.a((int) (metrics.widthPixels / metrics.density)));
        adView.a(new e_2(new c_2(15)));
    }
}
