// Stand-in for an ads library's dp to pixel conversion.
package adsutil;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class DisplayUtil {
    public static int dpToPx(Context context, int dp) {
        return dpToPxForMetrics(context.getResources().getDisplayMetrics(), dp);
    }

    public static int dpToPxForMetrics(DisplayMetrics metrics, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }
}
