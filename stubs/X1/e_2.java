// Stand-in for the Firebase app: the components of the running application.
package X1;

import android.app.ActivityThread;
import android.app.Application;

import Q2.i;

public final class e_2 {
    private static e_2 instance;
    public final Application a;
    private final i remoteConfig;

    private e_2(Application application) {
        a = application;
        remoteConfig = new i(application);
    }

    /** The app instance of the running application. */
    public static synchronized e_2 c() {
        Application application = ActivityThread.currentApplication();
        if (instance == null || instance.a != application) instance = new e_2(application);
        return instance;
    }

    /** The component of the given type. */
    public final Object b(Class<?> type) {
        return type == i.class ? remoteConfig : null;
    }
}
