/*
 * Handles taps on the Options screen buttons in the same way as MainMenuClickListener. Each branch
 * plays the click effect, runs two g_2 objects on the tapped view and posts an
 * OptionsDelayedAction. The action code set at construction picks both the delayed step and its
 * delay, which is 1000 ms for six actions and 800 ms for actions 1 and 6. The Handler is created
 * inside onClick, so the step runs on the click's thread once the delay ends.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.quarelia.bridator.principal.MainPage;
import com.quarelia.bridator.principal.Options;

import h3.g_2;

public final class OptionsClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 6 have their own branch; every other value takes the default branch and leads to
     * delayed step 1.
     */
    public final int action;
    /**
     * Screen passed to the sound helper, to each g_2 and to the delayed step.
     */
    public final Options options;

    public OptionsClickListener(Options options, int action) {
        this.action = action;
        this.options = options;
    }

    @Override
    public final void onClick(View view) {
        Options p = options;
        // Each branch ends with break, so exactly one delayed step is posted per tap.
        switch (action) {
            case 0: {
                // MainPage.playEffect is a static helper, and here it receives this Options screen
                // rather than a MainPage.
                MainPage.playEffect(p, 2131689473);
                // Two particle bursts on the pressed button before the delayed action
                g_2 firstBurst = new g_2(p, 100, 2131230925, 1000L);
                firstBurst.i();
                firstBurst.j();
                firstBurst.h();
                firstBurst.g(new AccelerateInterpolator());
                firstBurst.f(view, 80);
                // The second object differs from the first only in its resource id. It receives
                // the same call sequence, ending in f on the same view.
                g_2 secondBurst = new g_2(p, 100, 2131230926, 1000L);
                secondBurst.i();
                secondBurst.j();
                secondBurst.h();
                secondBurst.g(new AccelerateInterpolator());
                secondBurst.f(view, 80);
                // Action 0 keeps its number: delayed step 0 after 1000 ms.
                new Handler().postDelayed(new OptionsDelayedAction(p, 0), 1000L);
                break;
            }
            case 1: {
                MainPage.playEffect(p, 2131689473);
                g_2 firstBurst = new g_2(p, 100, 2131230925, 1000L);
                firstBurst.i();
                firstBurst.j();
                firstBurst.h();
                firstBurst.g(new AccelerateInterpolator());
                firstBurst.f(view, 80);
                g_2 secondBurst = new g_2(p, 100, 2131230926, 1000L);
                secondBurst.i();
                secondBurst.j();
                secondBurst.h();
                secondBurst.g(new AccelerateInterpolator());
                secondBurst.f(view, 80);
                // Action 1 maps to step 4 and waits only 800 ms, one of the two shorter delays.
                new Handler().postDelayed(new OptionsDelayedAction(p, 4), 800L);
                break;
            }
            case 2: {
                MainPage.playEffect(p, 2131689473);
                g_2 firstBurst = new g_2(p, 100, 2131230925, 1000L);
                firstBurst.i();
                firstBurst.j();
                firstBurst.h();
                firstBurst.g(new AccelerateInterpolator());
                firstBurst.f(view, 80);
                g_2 secondBurst = new g_2(p, 100, 2131230926, 1000L);
                secondBurst.i();
                secondBurst.j();
                secondBurst.h();
                secondBurst.g(new AccelerateInterpolator());
                secondBurst.f(view, 80);
                // Action 2 maps to step 5 after 1000 ms.
                new Handler().postDelayed(new OptionsDelayedAction(p, 5), 1000L);
                break;
            }
            case 3: {
                MainPage.playEffect(p, 2131689473);
                g_2 firstBurst = new g_2(p, 100, 2131230925, 1000L);
                firstBurst.i();
                firstBurst.j();
                firstBurst.h();
                firstBurst.g(new AccelerateInterpolator());
                firstBurst.f(view, 80);
                g_2 secondBurst = new g_2(p, 100, 2131230926, 1000L);
                secondBurst.i();
                secondBurst.j();
                secondBurst.h();
                secondBurst.g(new AccelerateInterpolator());
                secondBurst.f(view, 80);
                // Action 3 maps to step 2 after 1000 ms.
                new Handler().postDelayed(new OptionsDelayedAction(p, 2), 1000L);
                break;
            }
            case 4: {
                MainPage.playEffect(p, 2131689473);
                g_2 firstBurst = new g_2(p, 100, 2131230925, 1000L);
                firstBurst.i();
                firstBurst.j();
                firstBurst.h();
                firstBurst.g(new AccelerateInterpolator());
                firstBurst.f(view, 80);
                g_2 secondBurst = new g_2(p, 100, 2131230926, 1000L);
                secondBurst.i();
                secondBurst.j();
                secondBurst.h();
                secondBurst.g(new AccelerateInterpolator());
                secondBurst.f(view, 80);
                // Action 4 maps to step 3 after 1000 ms.
                new Handler().postDelayed(new OptionsDelayedAction(p, 3), 1000L);
                break;
            }
            case 5: {
                MainPage.playEffect(p, 2131689473);
                g_2 firstBurst = new g_2(p, 100, 2131230925, 1000L);
                firstBurst.i();
                firstBurst.j();
                firstBurst.h();
                firstBurst.g(new AccelerateInterpolator());
                firstBurst.f(view, 80);
                g_2 secondBurst = new g_2(p, 100, 2131230926, 1000L);
                secondBurst.i();
                secondBurst.j();
                secondBurst.h();
                secondBurst.g(new AccelerateInterpolator());
                secondBurst.f(view, 80);
                // Action 5 maps to step 6 after 1000 ms.
                new Handler().postDelayed(new OptionsDelayedAction(p, 6), 1000L);
                break;
            }
            case 6: {
                MainPage.playEffect(p, 2131689473);
                g_2 firstBurst = new g_2(p, 100, 2131230925, 1000L);
                firstBurst.i();
                firstBurst.j();
                firstBurst.h();
                firstBurst.g(new AccelerateInterpolator());
                firstBurst.f(view, 80);
                g_2 secondBurst = new g_2(p, 100, 2131230926, 1000L);
                secondBurst.i();
                secondBurst.j();
                secondBurst.h();
                secondBurst.g(new AccelerateInterpolator());
                secondBurst.f(view, 80);
                // Action 6 maps to step 7 with the other 800 ms delay.
                new Handler().postDelayed(new OptionsDelayedAction(p, 7), 800L);
                break;
            }
            default: {
                MainPage.playEffect(p, 2131689473);
                g_2 firstBurst = new g_2(p, 100, 2131230925, 1000L);
                firstBurst.i();
                firstBurst.j();
                firstBurst.h();
                firstBurst.g(new AccelerateInterpolator());
                firstBurst.f(view, 80);
                g_2 secondBurst = new g_2(p, 100, 2131230926, 1000L);
                secondBurst.i();
                secondBurst.j();
                secondBurst.h();
                secondBurst.g(new AccelerateInterpolator());
                secondBurst.f(view, 80);
                // Any code outside 0 to 6, negative codes included, maps to step 1 after 1000 ms.
                new Handler().postDelayed(new OptionsDelayedAction(p, 1), 1000L);
                break;
            }
        }
    }
}
