// Stand-in for a particle library's initial rotation initializer.
package modifiers;

public final class RotationRange {
    public int minAngle, maxAngle;
}
