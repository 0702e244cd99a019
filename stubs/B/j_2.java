// Stand-in for the support library's alert dialog builder.
package B;

import android.content.Context;
import android.content.DialogInterface;

import h.b_2;
import h.e_2;

public final class j_2 {
    public final b_2 r;

    public j_2(Context context) {
        r = new b_2(context);
    }

    /**
     * Unlike AlertDialog.Builder.create, custom views, items and dismiss listeners are not
     * applied.
     */
    public final e_2 f() {
        e_2 dialog = new e_2(r.a);
        dialog.setTitle(r.e);
        dialog.setMessage(r.g);
        if (r.c != 0) dialog.setIcon(r.c);
        if (r.h != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, r.h, r.i);
        if (r.j != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, r.j, r.k);
        if (r.l != null) dialog.setButton(DialogInterface.BUTTON_NEUTRAL, r.l, r.m);
        dialog.setCancelable(r.n);
        return dialog;
    }
}
