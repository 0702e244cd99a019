// Stand-in for Firebase remote config: it answers from the defaults it was given, as when no fetch has run.
package Q2;

import android.content.Context;

import C0.e_2;

import R2.d_2;

public final class b_2 {
    public final Context a;
    public final d_2 f = new d_2();
    public final e_2 i = new e_2();

    public b_2(Context context) {
        a = context;
    }

    /** The value of a key, "" when absent. */
    public final String a(String key) {
        return f.a == null ? "" : f.a.a.optString(key, "");
    }
}
