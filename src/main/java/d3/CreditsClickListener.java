/*
 * Sends every tap on Credits' buttons to InfoNavigation.onClick, with an ActionRunnable of kind 11
 * on this Credits as the action run 1000 ms after kind 0's burst.
 */
package d3;

import android.view.View;

import app.tasks.ActionRunnable;

import com.quarelia.bridator.info.Credits;

/**
 * Credits' buttons: 0 back to Options, 1 Privacy.
 */
public final class CreditsClickListener implements View.OnClickListener {
    public final Credits credits;
    public final int kind;

    public CreditsClickListener(Credits credits, int kind) {
        this.credits = credits;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        InfoNavigation.onClick(credits, kind, view, new ActionRunnable(11, credits));
    }
}
