/*
 * Packages one of several deferred operations behind a no-argument invoke. The constructor's kind
 * picks the branch, and target holds the object that branch casts and works on. Kind 0 drains
 * observed entries under the holder's lock. Kind 2 attaches a view observer to an owner's
 * lifecycle, kind 3 builds a database open helper from a configuration and kind 4 reports an
 * activity as fully drawn, while the later kinds pass the cast target to static helpers. A target
 * of the wrong type for its kind fails with ClassCastException only when invoke runs.
 */
package app.dispatch;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Q_2;
import androidx.lifecycle.b0;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.coroutines.PassthroughConnectionPool;

import java.util.concurrent.Callable;

import util.Unit;
import util.functions.Function0;

public final class DeferredAction implements Function0 {
    public final Object target;
    public final int kind;

    /**
     * Fixes the kind at 1 and keeps only the target; the marker argument is not stored.
     */
    public DeferredAction(markers.Marker marker, Object target) {
        this.kind = 1;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FontRequestHolder holder = (FontRequestHolder) this.target;
                // Run each entry's observer over every element of its set, repeating while more is pending
                do {
                    // The done flag guards the body inside the lock: Java monitors are reentrant,
                    // so a call made on the same thread while the loop runs finds done true and
                    // skips the table instead of walking it again.
                    synchronized (holder.lock) {
                        if (!holder.done) {
                            holder.done = true;
                            try {
                                collection.EntryTable entryTable = holder.table;
                                Object[] entries = entryTable.entries;
                                int size = entryTable.size;
                                for (int i = 0; i < size; i++) {
                                    ObservedEntry entry = (ObservedEntry) entries[i];
                                    scatter.ObjectSet objectSet = entry.set;
                                    Object[] keys = objectSet.keys;
                                    long[] ctrl = objectSet.control;
                                    // Each control word covers eight one-byte slots, and only
                                    // words 0 through lastIndex are scanned, so a control array of
                                    // length 3 gives lastIndex 1 and visits words 0 and 1.
                                    int lastIndex = ctrl.length - 2;
                                    if (lastIndex >= 0) {
                                        int idx = 0;
                                        while (true) {
                                            long group = ctrl[idx];
                                            // Words that fail this masked test are passed over
                                            // without their bytes being checked one at a time.
                                            if (((~(group << 7)) & group & (-9187201950435737472L)) != -9187201950435737472L) {
                                                // Gives 8 for every word before lastIndex and 7 for
                                                // the word at lastIndex: with lastIndex 1, idx 0
                                                // gives ~(-1) >>> 31 = 0, and idx 1 gives ~0 >>> 31
                                                // = 1.
                                                int bitCount = 8 - ((~(idx - lastIndex)) >>> 31);
                                                for (int j = 0; j < bitCount; j++) {
                                                    // Only slots whose control byte is below 128 have
                                                    // their key passed to the observer, and that key
                                                    // sits at index idx * 8 + j.
                                                    if ((group & 255) < 128) {
                                                        Object key = keys[(idx << 3) + j];
                                                        entry.observer.invoke(key);
                                                    }
                                                    group >>= 8;
                                                }
                                                if (bitCount != 8) {
                                                    break;
                                                }
                                            }
                                            if (idx == lastIndex) {
                                                break;
                                            }
                                            idx++;
                                        }
                                    }
                                    objectSet.clearRemoved();
                                }
                            } finally {
                                // Resetting in finally keeps the guard from staying set if an
                                // observer throws, which would otherwise make every later call
                                // skip the drain.
                                holder.done = false;
                            }
                        }
                    }
                } while (holder.drainPending());
                return Unit.INSTANCE;
            case 1:
                throw null;
            case 2:
                owner.ViewOwner holderView = (owner.ViewOwner) this.target;
                holderView.getLifecycle().a(new owner.ViewObserver(holderView));
                return Unit.INSTANCE;
            case 3:
                database.DatabaseConfig config = (database.DatabaseConfig) this.target;
                String name = config.name;
                settings.Options options = new settings.Options(26, false);
                options.listener = null;

                callbacks.Callback callback = config.callback;
                String finalName = config.name;
                Context ctx = config.context;

                SQLiteOpenHelper helper = new database.DatabaseHelper(ctx, finalName, options, callback);
                // Applies the configuration's write-ahead logging choice to the helper before
                // handing it back.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLogging);
                return helper;
            case 4:
                ((ComponentActivity) this.target).reportFullyDrawn();
                return null;
            case 5:
                return Q_2.f((b0) this.target);
            case 6:
                return RoomDatabase.d((Runnable) this.target);
            case 7:
                return RoomDatabase.b((Callable) this.target);
            case 8:
                return SharedSQLiteStatement.a((SharedSQLiteStatement) this.target);
            default:
                return PassthroughConnectionPool.b((PassthroughConnectionPool) this.target);
        }
    }

    public DeferredAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
