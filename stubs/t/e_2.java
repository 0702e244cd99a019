// Stand-in for the app-locales storage of a support library.
package t;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class e_2 {
    // The stored language tags, "" when none were stored.
    public static String e(Context context) {
        File file = new File(context.getFilesDir(), "app_locales");
        try {
            return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim() : "";
        } catch (IOException ex) {
            return "";
        }
    }
}
