// Stand-in for the ads SDK's load error.
package U0;

public final class j_2 {
    public final int a;
    public final String b;

    public j_2(int code, String message) {
        a = code;
        b = message;
    }
}
