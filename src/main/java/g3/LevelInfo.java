package g3;

/**
 * A level as the level grid shows it: its number, from 1, and whether it can be played.
 */
public final class LevelInfo {
    public final int number;
    public boolean unlocked;

    public LevelInfo(int number) {
        this.number = number;
    }
}
