/*
 * Declares two callbacks: one takes an int code and a Serializable, the other takes no arguments.
 */
package d0;

import java.io.Serializable;

public interface c_2 {

    void d(int code, Serializable obj);

    void m();
}
