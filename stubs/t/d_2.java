// Stand-in for the reflective activity-recreate helpers of a support library.
package t;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

// Each piece is looked up on the platform; one that is missing stays null, so callers fall back to recreate().
public final class d_2 {
    public static final Class<?> a = type("android.app.ActivityThread");
    public static final Field b = field("mMainThread");
    public static final Field c = field("mToken");
    public static final Method d = stopMethod(3);
    public static final Method e = stopMethod(2);
    public static final Method f = method("requestRelaunchActivity", IBinder.class, List.class, List.class,
            int.class, boolean.class, Configuration.class, Configuration.class, boolean.class, boolean.class);
    public static final Handler g = new Handler(Looper.getMainLooper());

    private static Class<?> type(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable ex) {
            return null;
        }
    }

    private static Field field(String name) {
        try {
            Field found = Activity.class.getDeclaredField(name);
            found.setAccessible(true);
            return found;
        } catch (Throwable ex) {
            return null;
        }
    }

    private static Method method(String name, Class<?>... params) {
        try {
            Method found = a.getDeclaredMethod(name, params);
            found.setAccessible(true);
            return found;
        } catch (Throwable ex) {
            return null;
        }
    }

    // The thread's stop-activity method taking the token first, with the given number of parameters.
    private static Method stopMethod(int count) {
        try {
            for (Method found : a.getDeclaredMethods()) {
                if (found.getName().equals("performStopActivity") && found.getParameterCount() == count
                        && found.getParameterTypes()[0] == IBinder.class) {
                    found.setAccessible(true);
                    return found;
                }
            }
        } catch (Throwable ex) {
            // Left null below.
        }
        return null;
    }
}
