// Stand-in for an ads library's flag keys, each with its default value.
package com.google.android.gms.internal.ads;

public final class L7 {
    public static final L7 Z0 = new L7("close_button_style", "default");
    public static final L7 a1 = new L7("close_button_fade_in_ms", 0L);
    public static final L7 b1 = new L7("close_button_disabled_until_faded", Boolean.FALSE);

    public final String name;
    public final Object defaultValue;

    public L7(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
