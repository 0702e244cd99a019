// Stand-in for an ads library's runtime and its resource loader.
package adsruntime;

import android.app.ActivityThread;
import android.app.Application;
import android.content.res.Resources;

public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();

    public final ResourceLoader resourceLoader = new ResourceLoader();

    public static final class ResourceLoader {
        // The running application's resources, null before there is one.
        public Resources getResources() {
            Application application = ActivityThread.currentApplication();
            return application == null ? null : application.getResources();
        }
    }
}
