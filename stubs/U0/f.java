// Stand-in for the ads SDK's banner size.
package U0;

public final class f {
    public final int a;

    private f(int widthDp) {
        a = widthDp;
    }

    /** The adaptive banner size for a width in dp. */
    public static f a(int widthDp) {
        return new f(widthDp);
    }
}
