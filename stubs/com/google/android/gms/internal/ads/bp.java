// Stand-in for an ads library holder of a result callback.
package com.google.android.gms.internal.ads;

public final class bp {
    public final Object s;

    public bp(Object s) {
        this.s = s;
    }
}
