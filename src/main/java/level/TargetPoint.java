package level;

/**
 * One difference of a level: its index in the level, and a circle in bitmap pixels.
 */
public final class TargetPoint {
    public final int id, x, y, radius;
    public boolean found;

    public TargetPoint(int id, int x, int y, int radius) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.radius = radius;
    }
}
