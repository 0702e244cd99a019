/*
 * Defers a result delivery: run casts the callback's s field to c_2 and passes it the stored code
 * and data, so a field of any other type throws ClassCastException.
 */
package d0;

import com.google.android.gms.internal.ads.bp;

import java.io.Serializable;

public final class a_2 implements Runnable {

    public final bp q;
    public final int r;
    public final Object s;

    public a_2(bp callback, int resultCode, Serializable dataObj) {
        q = callback;
        r = resultCode;
        s = dataObj;
    }

    @Override
    public final void run() {
        c_2 mb = (c_2) q.s;
        mb.d(r, (Serializable) s);
    }
}
