// Stand-in for the font file mapping of a support library.
package app.emoji.font;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class FontFiles {
    // Maps the whole file at the uri's path read-only; null when it can't be opened.
    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        try (FileInputStream in = new FileInputStream(uri.getPath())) {
            FileChannel channel = in.getChannel();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (IOException ex) {
            return null;
        }
    }
}
