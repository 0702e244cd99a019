// Stand-in for the typeface builder of a support library, typed as a load callback at its call site.
package x;

import android.content.Context;
import android.graphics.Typeface;

import app.emoji.LoadCallback;
import app.emoji.LoadResult;

public final class d_2 implements LoadCallback {
    public static final d_2 a = new d_2();

    // The typeface of the first font file whose status is 0; null if none opens.
    public Typeface createFromFontInfo(Context context, B.k_2[] fonts, int style) {
        for (B.k_2 font : fonts) {
            if (font.e == 0 && font.a != null) {
                try {
                    return Typeface.createFromFile(font.a.getPath());
                } catch (RuntimeException e) {
                    return null;
                }
            }
        }
        return null;
    }

    // The builder takes no part in loading: results handed to it are ignored.
    @Override
    public void onSuccess(LoadResult result) {
    }

    @Override
    public void onFailure(Throwable error) {
    }
}
