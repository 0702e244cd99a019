/*
 * Builds a tree of SparseArray nodes, one level per position in an inclusive range, with each
 * child slot taken from the key, and stores the key on the node reached at the last position.
 */
package app.tasks;

import android.util.SparseArray;

public final class SparseTreeNode {
    public final SparseArray children;
    public SparseKey value;

    public SparseTreeNode(int initialCapacity) {
        this.children = new SparseArray(initialCapacity);
    }

    // Walks one child level per position from startBit to endBit and stores the key at the last node
    public final void insert(SparseKey key, int startBit, int endBit) {
        SparseTreeNode sparseTreeNode;
        int slot = key.slot(startBit);
        SparseArray sparseArray = this.children;
        if (sparseArray == null) {
            sparseTreeNode = null;
        } else {
            sparseTreeNode = (SparseTreeNode) sparseArray.get(slot);
        }
        // A missing child is created with capacity 1; for a range from 0 to 2, three levels are
        // walked and the key lands on the third, replacing any key already stored there.
        if (sparseTreeNode == null) {
            sparseTreeNode = new SparseTreeNode(1);
            sparseArray.put(key.slot(startBit), sparseTreeNode);
        }
        if (endBit > startBit) {
            sparseTreeNode.insert(key, startBit + 1, endBit);
        } else {
            sparseTreeNode.value = key;
        }
    }
}
