// Stand-in for the support library's compat activity base.
package h;

import android.app.Activity;

public class h_2 extends Activity {
}
