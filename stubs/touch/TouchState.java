// Stand-in for the support library's touch helper state of an image view.
package touch;

public final class TouchState {
    public final int a;

    public TouchState(int kind) {
        a = kind;
    }
}
