// Stand-in for the font-request emoji loader of a support library.
package app.tasks;

import android.content.Context;
import android.net.Uri;

import app.config.Config;
import app.emoji.LoadCallback;

public class FontLoader {
    public final Object lock = new Object();
    public final Context context;
    public final Config config;
    public LoadCallback callback;
    private final Uri fontUri;

    public FontLoader(Context context, Config config, Uri fontUri, LoadCallback callback) {
        this.context = context;
        this.config = config;
        this.fontUri = fontUri;
        this.callback = callback;
    }

    // Status 0 when a font file was requested, 1 (not found) when none was.
    public B.k_2 fetchFontInfo() throws Exception {
        return new B.k_2(fontUri, fontUri == null ? 1 : 0);
    }

    // The load is over: later results have nowhere to go.
    public void finish() {
        synchronized (lock) {
            callback = null;
        }
    }
}
