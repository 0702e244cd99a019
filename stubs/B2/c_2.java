// Stand-in for the ads SDK's ad request builder.
package B2;

public final class c_2 {
    public final int a;

    public c_2(int flags) {
        a = flags;
    }
}
