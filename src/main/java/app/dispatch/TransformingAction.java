/*
 * Wraps a function and, by kind, either registers the id of the snapshot it returns or passes the
 * argument to a query helper along with it.
 */
package app.dispatch;

import androidx.room.RoomRawQuery;

import util.functions.Function1;

public final class TransformingAction implements Function1 {
    public final int kind;

    public final Function1 function;

    public TransformingAction(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object invoke(Object snapshot) {
        switch (this.kind) {
            case 0:
                Snapshot snapshot2 = (Snapshot) this.function.invoke(snapshot);
                // The global lock keeps this read-then-assign of currentIds from interleaving with
                // other updates to it, such as Snapshot.release.
                synchronized (SnapshotGlobals.lock) {
                    SnapshotGlobals.currentIds = SnapshotGlobals.currentIds.add(snapshot2.getId());
                }
                return snapshot2;
            default:
                return RoomRawQuery.b(this.function, (sqlite.SqlStatement) snapshot);
        }
    }
}
