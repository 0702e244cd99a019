// Stand-in for a particle library's speed and acceleration initializer.
package i3;

public final class a_2 {
    public float b, c;
    public int d, e;

    public a_2() {
    }

    public a_2(float min, float max, int minAngle, int maxAngle) {
        b = min;
        c = max;
        d = minAngle;
        e = maxAngle;
    }
}
