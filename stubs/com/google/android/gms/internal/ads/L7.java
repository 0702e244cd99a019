// Stand-in for an ads library's flag keys, each with its default value.
package com.google.android.gms.internal.ads;

public final class L7 {
    // The close button's style, its fade-in time in ms, and whether it stays disabled while fading.
    public static final L7 Z0 = new L7("default");
    public static final L7 a1 = new L7(0L);
    public static final L7 b1 = new L7(Boolean.FALSE);

    public final Object defaultValue;

    public L7(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
