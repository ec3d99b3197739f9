/*
 * Iterates ints from start toward end by step. It stops only when the current value equals end,
 * which is then yielded as the last element.
 */
package app.util.range;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class IntRangeIterator implements Iterator, KMappedMarker {

    public final int end;
    public boolean hasMore;
    public int nextValue;
    public final int step;

    public IntRangeIterator(int start, int end, int step) {
        this.end = end;
        // A positive step needs start <= end and a non-positive step needs start >= end. Otherwise
        // iteration is empty from the start.
        this.hasMore = step > 0 ? start <= end : start >= end;
        this.step = step;
        // When empty, nextValue is parked at end with hasMore false, so nextInt throws
        // NoSuchElementException immediately.
        nextValue = !hasMore ? end : start;
    }

    public final int nextInt() {
        int value = nextValue;
        // Example: start 1, end 5, step 2 yields 1, 3, 5, then clears hasMore. A further call sees
        // 5 == end and throws.
        if (nextValue == end) {
            if (!hasMore) {
                throw new NoSuchElementException();
            }

            hasMore = false;
        } else {
            nextValue += step;
        }
        return value;
    }

    @Override
    public final boolean hasNext() {
        return hasMore;
    }

    @Override
    public Object next() {
        return nextInt();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
