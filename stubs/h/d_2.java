// Stand-in for the support library's alert controller: the custom view a dialog shows.
package h;

import android.view.View;

public final class d_2 {
    public View h;
    public int i;
    public boolean j;
}
