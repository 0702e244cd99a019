// Stand-in for the Play services task of a finished call.
package f2;

import java.util.concurrent.Executor;

public final class n_2 {

    /** Adds a completion listener. */
    public final n_2 k(Executor executor, Object listener) {
        return this;
    }
}
