// Stand-in for an ads library's mediation listener that forwards to a remote listener.
package com.google.android.gms.internal.ads;

import g1.j_2;

public final class It implements j_2 {
    public final Ya r;

    public It(Ya r) {
        this.r = r;
    }
}
