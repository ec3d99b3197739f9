/*
 * Closed integer range whose equality and hash depend only on first and last, ignoring step. Every
 * empty range equals every other.
 */
package app.util.range;

public final class IntRange extends IntProgression {


    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            return (isEmpty() && ((IntRange) obj).isEmpty()) ||
                    (first == ((IntProgression) obj).first && last == ((IntProgression) obj).last);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }

        // For example, first 2 and last 5 hash to 67. Empty ranges all return -1, consistent with
        // equals.
        return 31 * first + last;
    }

    @Override
    public boolean isEmpty() {
        return first > last;
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }
}
