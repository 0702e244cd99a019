// Stand-in for the support library's alert dialog.
package h;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

public class e_2 extends AlertDialog {
    public final d_2 controller = new d_2();

    public e_2(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (controller.h != null) setView(controller.h);
        super.onCreate(savedInstanceState);
    }
}
