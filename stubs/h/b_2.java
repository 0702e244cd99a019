// Stand-in for the support library's alert dialog parameters.
package h;

import android.content.Context;
import android.content.DialogInterface;

public final class b_2 {
    public final Context a;
    public int c;
    public CharSequence e, g, h, j, l;
    public DialogInterface.OnClickListener i, k, m;
    public boolean n = true;

    public b_2(Context context) {
        a = context;
    }
}
