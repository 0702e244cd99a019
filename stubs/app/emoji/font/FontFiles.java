// Stand-in for the font file mapping of a support library.
package app.emoji.font;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class FontFiles {
    // Maps the whole file read-only; null when it can't be opened.
    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            try (FileInputStream in = new FileInputStream(uri.getPath())) {
                return map(in);
            } catch (IOException ex) {
                return null;
            }
        }
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r")) {
            if (pfd == null) {
                return null;
            }
            try (FileInputStream in = new FileInputStream(pfd.getFileDescriptor())) {
                return map(in);
            }
        } catch (IOException | SecurityException ex) {
            return null;
        }
    }

    private static MappedByteBuffer map(FileInputStream in) throws IOException {
        FileChannel channel = in.getChannel();
        return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
    }
}
