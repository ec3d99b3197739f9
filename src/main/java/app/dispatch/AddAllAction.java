/*
 * Wraps a list insertion as a function over a List argument: the constructor fixes a kind, and
 * invoke either inserts the stored items at the stored index with List.addAll or hands them to a
 * helper.
 */
package app.dispatch;

import androidx.room.AmbiguousColumnResolver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import util.functions.Function1;

public final class AddAllAction implements Function1 {
    public final int kind;
    public final int index;
    public final Collection items;

    public AddAllAction(int index, Collection items) {
        this.kind = 0;
        this.index = index;
        this.items = items;
    }

    /**
     * Overload resolution picks this constructor whenever the argument's static type is ArrayList,
     * which gives kind 1.
     */
    public AddAllAction(int index, ArrayList arrayList) {
        this.kind = 1;
        this.items = arrayList;
        this.index = index;
    }

    @Override
    public final Object invoke(Object stateRecord) {
        int i = this.kind;
        List list = (List) stateRecord;
        switch (i) {
            case 0:
                return Boolean.valueOf(list.addAll(this.index, this.items));
            default:
                return AmbiguousColumnResolver.a((ArrayList) this.items, this.index, list);
        }
    }
}
