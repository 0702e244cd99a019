// Stand-in for the Firebase remote config component.
package Q2;

import android.content.Context;

public final class i {
    private final b_2 config;

    public i(Context context) {
        config = new b_2(context);
    }

    /** The default remote config. */
    public final b_2 a() {
        return config;
    }
}
