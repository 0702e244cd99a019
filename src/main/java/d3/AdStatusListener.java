/*
 * Hides a screen's ad section and ad container when its banner fails to load. The two views are
 * picked by the screen code given at construction.
 */
package d3;

import android.view.View;

import com.quarelia.bridator.info.HowToPlay;
import com.quarelia.bridator.info.Privacy;
import com.quarelia.bridator.principal.Options;

import U0.c_2;
import U0.j_2;

import h.h_2;

/**
 * Banner listener of HowToPlay (screen 0), Privacy (1) and Options (2): a banner that fails to
 * load takes its ad rows off the screen.
 */
public final class AdStatusListener extends c_2 {
    public final h_2 activity;
    public final int screen;

    public AdStatusListener(h_2 activity, int screen) {
        this.activity = activity;
        this.screen = screen;
    }

    @Override // U0.c_2
    public final void b(j_2 loadError) {
        View adSection, adContainer;
        // Any screen value other than 0 and 1 is taken as Options, so the activity must be of the
        // class its code names or the cast fails.
        if (screen == 0) {
            adSection = ((HowToPlay) activity).adSection;
            adContainer = ((HowToPlay) activity).adContainer;
        } else if (screen == 1) {
            adSection = ((Privacy) activity).adSection;
            adContainer = ((Privacy) activity).adContainer;
        } else {
            adSection = ((Options) activity).adSection;
            adContainer = ((Options) activity).adContainer;
        }
        // GONE, unlike INVISIBLE, also frees the space the rows took in the layout.
        adSection.setVisibility(View.GONE);
        adContainer.setVisibility(View.GONE);
    }
}
