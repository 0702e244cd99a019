package B1;

import android.view.WindowManager;

/**
 * Lets a window draw into the display cutout on its short edges.
 */
public final class WindowHelper {

    public static void applyDisplayCutout(WindowManager.LayoutParams lp) {
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
