// Stand-in for the loaded emoji font (typeface and metadata) of a support library.
package app.emoji;

import android.graphics.Typeface;

import java.nio.ByteBuffer;

public final class LoadResult {
    public final Typeface typeface;
    public final ByteBuffer metadata;

    public LoadResult(Typeface typeface, ByteBuffer metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
