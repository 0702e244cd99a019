// Stand-in for the emoji metadata reader of a support library.
package app.emoji.metadata;

import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;

public final class MetadataReader {
    // A read-only view of the whole mapped font, from its start.
    public static ByteBuffer read(MappedByteBuffer buffer) {
        ByteBuffer view = buffer.asReadOnlyBuffer();
        view.rewind();
        return view;
    }
}
