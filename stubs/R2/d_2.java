// Stand-in for Firebase remote config's store of default values.
package R2;

import f2.n_2;

public final class d_2 {
    public f a;

    /** Stores the defaults. */
    public final n_2 d(f defaults) {
        a = defaults;
        return new n_2();
    }
}
