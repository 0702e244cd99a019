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
        SparseTreeNode child;
        int slot = key.slot(startBit);
        if (this.children == null) {
            child = null;
        } else {
            child = (SparseTreeNode) this.children.get(slot);
        }
        if (child == null) {
            child = new SparseTreeNode(1);
            this.children.put(key.slot(startBit), child);
        }
        // Each level uses the key's slot for its position and creates missing children with
        // capacity 1. Inserting from 0 to 2 descends three levels. A startBit above endBit stores
        // at the first child.
        if (endBit > startBit) {
            child.insert(key, startBit + 1, endBit);
        } else {
            child.value = key;
        }
    }
}
