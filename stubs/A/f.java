// Stand-in for a support library's locale list wrapper.
package A;

import android.os.LocaleList;

public final class f {
    public static final f b = new f(new g_2(LocaleList.getEmptyLocaleList()));

    public final g_2 a;

    public f(g_2 a) {
        this.a = a;
    }
}
