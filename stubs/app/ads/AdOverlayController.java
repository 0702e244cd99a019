// Stand-in for an ads library's full-screen overlay controller.
package app.ads;

import android.app.Activity;

public final class AdOverlayController implements CloseButtonListener {
    public final Activity activity;
    public int closeMode;

    public AdOverlayController(Activity activity) {
        this.activity = activity;
    }
}
