// Stand-in for a particle emitter library: it keeps its settings and draws no particles.
package h3;

import android.app.Activity;
import android.animation.TimeInterpolator;
import android.view.View;

import java.util.ArrayList;

public final class g_2 {
    public final int a, b;
    public final long d;
    public final float p;
    public final ArrayList<Object> m = new ArrayList<>();
    public TimeInterpolator interpolator;

    public g_2(Activity activity, int maxParticles, int drawable, long timeToLive) {
        a = maxParticles;
        b = drawable;
        d = timeToLive;
        p = activity.getResources().getDisplayMetrics().density;
    }

    /** Gives the particles a speed range. */
    public final void i() {
    }

    /** Gives the particles a scale range. */
    public final void j() {
    }

    /** Fades the particles out. */
    public final void h() {
    }

    public final void g(TimeInterpolator timeInterpolator) {
        interpolator = timeInterpolator;
    }

    /** Emits a burst of particles from a view. */
    public final void f(View view, int count) {
    }

    /** Emits particles from a view until their time to live ends. */
    public final void c(View view) {
    }
}
