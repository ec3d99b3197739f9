/*
 * Static helpers for ranges given as start and end offsets.
 */
package app.text;

import app.text.c_2;

public abstract class TextRangeUtil {
    public static final int UNSET;

    static {
        UNSET = 0;
        new c_2("", null);
    }

	public static final boolean intersects(int start, int end, int otherStart, int otherEnd) {
		// Read as half-open, two ranges overlap when each starts before the other ends.
		if (start < otherEnd & otherStart < end) {
			return true;
		} else {
			// A collapsed range matches only at an equal start: (3,3) with (3,5) gives true, (5,5)
			// with (2,5) false.
			return (start == end | otherStart == otherEnd) & start == otherStart;
		}
	}
}
