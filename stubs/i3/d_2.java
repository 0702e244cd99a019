// Stand-in for a particle library's rotation speed initializer.
package i3;

public final class d_2 {
    public final float a, b;

    public d_2(float min, float max) {
        a = min;
        b = max;
    }
}
