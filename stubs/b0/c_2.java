// Stand-in for a profile installer's executor choice.
package b0;

public final class c_2 {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }
}
