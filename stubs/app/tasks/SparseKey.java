// Stand-in for the code-point key of a support library's emoji lookup tree.
package app.tasks;

public final class SparseKey {
    public final int[] slots;

    public SparseKey(int... slots) {
        this.slots = slots;
    }

    public int slot(int index) {
        return slots[index];
    }
}
