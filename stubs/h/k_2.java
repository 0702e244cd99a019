// Stand-in for a support library's locale-manager calls; hands on to the platform LocaleManager.
package h;

import android.app.LocaleManager;
import android.os.LocaleList;

public final class k_2 {
    public static LocaleList a(Object localeManager) {
        return ((LocaleManager) localeManager).getApplicationLocales();
    }

    public static void b(Object localeManager, LocaleList locales) {
        ((LocaleManager) localeManager).setApplicationLocales(locales);
    }
}
