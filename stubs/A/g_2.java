// Stand-in for a support library's platform locale list holder.
package A;

import android.os.LocaleList;

public final class g_2 {
    public final LocaleList a;

    public g_2(LocaleList a) {
        this.a = a;
    }
}
