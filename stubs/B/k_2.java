// Stand-in for the font info (file and status) of a support library's font fetcher.
package B;

import android.net.Uri;

public final class k_2 {
    public final Uri a;
    public final int e;

    public k_2(Uri a, int e) {
        this.a = a;
        this.e = e;
    }
}
