// Stand-in for Firebase remote config's completion listener.
package E;

public final class g_2 {
    public final int a;

    public g_2(int kind) {
        a = kind;
    }
}
