// Stand-in for the process lifecycle tracker of a lifecycle library.
package androidx.lifecycle;

public final class B_2 {
    public int q;
    public int r;
    public boolean s;
    public boolean t;
    public final s_2 v;

    public B_2(s_2 v) {
        this.v = v;
    }
}
