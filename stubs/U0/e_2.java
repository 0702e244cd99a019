// Stand-in for the ads SDK's ad request.
package U0;

import B2.c_2;

public final class e_2 {
    public final c_2 a;

    public e_2(c_2 builder) {
        a = builder;
    }
}
