// Stand-in for an ads library's posted task that unregisters a lifecycle callback.
package com.google.android.gms.internal.ads;

import android.app.Application;

public final class vf implements Runnable {
    public final Application application;
    public final int kind;
    public final Object arg;

    public vf(Application application, int kind, Object arg) {
        this.application = application;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        application.unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) arg);
    }
}
