// Stand-in for the ads SDK's banner view: it keeps what it is given and shows nothing.
package U0;

import android.content.Context;
import android.widget.FrameLayout;

public final class g_2 extends FrameLayout {
    public String adUnitId;
    public f adSize;
    public c_2 adListener;
    public e_2 request;

    public g_2(Context context) {
        super(context);
    }

    public final void setAdUnitId(String unitId) {
        adUnitId = unitId;
    }

    public final void setAdSize(f size) {
        adSize = size;
    }

    public final void setAdListener(c_2 listener) {
        adListener = listener;
    }

    /** Loads the banner. */
    public final void a(e_2 adRequest) {
        request = adRequest;
    }
}
