// Stand-in for the activity delegate base of a support library: its shared locale state.
package h;

import androidx.core.os.LocaleListCompat;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class l_2 {
    public static final Set<WeakReference<l_2>> w = new LinkedHashSet<>();
    public static LocaleListCompat s;
    public static boolean v;
}
