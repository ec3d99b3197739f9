/*
 * Field-less value type whose instances are all equal to each other. It hashes like a float pair
 * of 0.0 and 0.0, which is 0, and prints as 0.0..0.0.
 */
package app.util.range;

public final class ZeroFloatRange {
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ZeroFloatRange) {
            ((ZeroFloatRange)obj).getClass();
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(0.0F) * 31 + Float.floatToIntBits(0.0F);
    }

    @Override
    public final String toString() {
        return "0.0..0.0";
    }
}
