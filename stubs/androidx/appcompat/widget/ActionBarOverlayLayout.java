// Stand-in for the action bar overlay layout of a support library.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

public class ActionBarOverlayLayout extends FrameLayout {
    public ViewPropertyAnimator M;
    public boolean z;

    public ActionBarOverlayLayout(Context context) {
        super(context);
    }
}
