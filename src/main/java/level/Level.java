package level;

import java.util.ArrayList;

/**
 * A level of the levels asset: its two images, its points and its best score.
 */
public final class Level {
    public final ArrayList<TargetPoint> points = new ArrayList<>();
    public final String leftPath, rightPath;
    public String updateDate;
    public int duration, errors;
    public boolean solved, loaded;

    public Level(String leftPath, String rightPath) {
        this.leftPath = leftPath;
        this.rightPath = rightPath;
    }
}
