/*
 * At construction a snapshot pins the lowest id of its parent's id set by taking a handle from a
 * shared pinning table, and releaseSlot gives that handle back. release removes the snapshot's id
 * from the global current set and runs onRelease, both under the global lock. reuse swaps this
 * snapshot into a shared pool. Subclasses supply the lifecycle operations declared abstract.
 */
package app.dispatch;

import util.functions.Function1;

/**
 * Base of all snapshots: holds the snapshot id, its id set and the handle that pins the
 * lowest id of that set.
 */
public abstract class Snapshot {
    public long id;

    public SnapshotState parent;

    public boolean disposed;
    /**
     * Holds a pinning-table handle, or -1 when none is held; releaseSlot relies on this to free a
     * handle at most once.
     */
    public int slot;

    public static void unlinkSnapshot$ui_tooling_release(Snapshot snapshot) {
        SnapshotGlobals.pool.push(snapshot);
    }

    public SnapshotState getParent() {
        return this.parent;
    }

    public long getId() {
        return this.id;
    }

    /**
     * Unless a subclass overrides these, a snapshot reports no writes and refuses to have the
     * count set.
     */
    public int getWriteCount() {
        return 0;
    }

    public void setParent(SnapshotState snapshotStateArray) {
        this.parent = snapshotStateArray;
    }

    public void setId(long j) {
        this.id = j;
    }

    public void setWriteCount(int i) {
        throw new IllegalStateException("Updating write count is not supported for this snapshot".toString());
    }

    public Snapshot(long j, SnapshotState parent) {
        this.parent = parent;
        this.id = j;
        int handle;
        // An id of 0 takes no handle, which leaves slot at -1.
        if (j != 0L) {
            // Pin the lowest id in the set, or this snapshot's own id when the set has none
            SnapshotState ids = getParent();
            long[] belowBound = ids.belowBound;
            if (belowBound != null) {
                j = belowBound[0];
            } else {
                long lowerSet = ids.lowerSet;
                long lowerBound = ids.lowerBound;
                if (lowerSet != 0L) {
                    // Example: lowerBound 100 and lowerSet 0b1000 have 3 trailing zeros, so 103 is
                    // pinned; the upper word covers the next 64 ids, so upperSet 1 pins 164.
                    j = Long.numberOfTrailingZeros(lowerSet) + lowerBound;
                } else {
                    long upperSet = ids.upperSet;
                    if (upperSet != 0L) {
                        lowerBound += 64L;
                        j = Long.numberOfTrailingZeros(upperSet) + lowerBound;
                    }
                }
            }
            synchronized (SnapshotGlobals.lock) {
                handle = SnapshotGlobals.pinningTable.allocateHandle(j);
            }
        } else {
            handle = -1;
        }
        this.slot = handle;
    }

    public void releaseId() {
        SnapshotGlobals.currentIds = SnapshotGlobals.currentIds.remove(getId());
    }

    public final Snapshot reuse() {
        // The pop happens before this snapshot is pushed, so the returned object was already in
        // the pool.
        Snapshot result = (Snapshot) SnapshotGlobals.pool.pop();
        SnapshotGlobals.pool.push(this);
        return result;
    }

    public final void release() {
        // Holding the global lock makes the id removal and any overriding onRelease work a single
        // step for other threads that use the same lock.
        synchronized (SnapshotGlobals.lock) {
            releaseId();
            onRelease();
        }
    }

    public final void releaseSlot() {
        if (this.slot >= 0) {
            SnapshotGlobals.freeHandle(this.slot);
            this.slot = -1;
        }
    }

    public void onRelease() {
        releaseSlot();
    }

    public abstract void close();

    public abstract boolean isValid();

    public abstract Snapshot takeNestedSnapshot(Function1 function12);

    public abstract Function1 getReadObserver();

    public abstract Function1 getWriteObserver();

    public abstract void mergeInto(StateRecord stateRecord);

    public abstract void commitPending();

    public abstract void prepare();

    public abstract void apply();
}
