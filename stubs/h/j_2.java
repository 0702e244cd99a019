// Stand-in for a support library's locale list parsing.
package h;

import android.os.LocaleList;

public final class j_2 {
    public static LocaleList a(String languageTags) {
        return LocaleList.forLanguageTags(languageTags);
    }
}
