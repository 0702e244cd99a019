/*
 * Sends every tap on About's buttons to InfoNavigation.onClick, with an ActionRunnable of kind 10
 * on this About as the back action that kind 0 runs after its burst.
 */
package d3;

import android.view.View;

import app.tasks.ActionRunnable;

import com.quarelia.bridator.info.About;

/**
 * About's buttons: 0 back to Options, 1 Privacy.
 */
public final class AboutClickListener implements View.OnClickListener {
    public final About about;
    public final int kind;

    public AboutClickListener(About about, int kind) {
        this.about = about;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        InfoNavigation.onClick(about, kind, view, new ActionRunnable(10, about));
    }
}
