// Stand-in for the lifecycle events of a lifecycle library.
package androidx.lifecycle;

public enum k_2 {
    ON_PAUSE,
    ON_STOP
}
