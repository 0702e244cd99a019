// Stand-in for the ads SDK's load callback: b failed, d loaded.
package f1;

import U0.j_2;

public abstract class b_2 {

    public void b(j_2 loadError) {
    }

    public void d(Object ad) {
    }
}
