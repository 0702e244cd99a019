// Stand-in for an ads library's posted task that marks a recreate in progress.
package com.google.android.gms.internal.ads;

public final class of implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public of(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    // The token hand-off is not modelled.
    @Override
    public void run() {
    }
}
