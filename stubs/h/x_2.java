// Stand-in for the activity delegate of a support library.
package h;

import android.content.Context;

public class x_2 extends l_2 {
    public final Context A_3;

    public x_2(Context context) {
        this.A_3 = context;
    }
}
