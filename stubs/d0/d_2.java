// Stand-in for a profile installer's entry point.
package d0;

import android.content.Context;
import android.util.Log;

import P1.C_2;

public final class d_2 {
    public static final C_2 a = new C_2();

    // No profile is written here; the app it would be for is logged.
    public static void t(Context context, b0.c_2 executor, C_2 diagnostics, boolean force) {
        Log.d("ProfileInstaller", "No profile written for " + context.getPackageName());
    }
}
