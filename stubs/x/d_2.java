// Stand-in for the typeface builder of a support library, typed as a load callback at its call site.
package x;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import app.emoji.LoadCallback;
import app.emoji.LoadResult;

public final class d_2 implements LoadCallback {
    public static final d_2 a = new d_2();

    // Builds the typeface of the first font whose status is 0, in the given style; null if none opens.
    public Typeface createFromFontInfo(Context context, B.k_2[] fonts, int style) {
        for (B.k_2 font : fonts) {
            if (font.e != 0 || font.a == null) {
                continue;
            }
            Uri uri = font.a;
            try {
                Typeface typeface;
                if ("file".equals(uri.getScheme())) {
                    typeface = Typeface.createFromFile(uri.getPath());
                } else {
                    try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r")) {
                        typeface = pfd == null ? null : new Typeface.Builder(pfd.getFileDescriptor()).build();
                    }
                }
                return typeface == null || style == Typeface.NORMAL ? typeface : Typeface.create(typeface, style);
            } catch (Exception e) {
                return null;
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
