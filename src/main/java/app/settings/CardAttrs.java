/*
 * Holds three attribute resource ids as one static array for attribute lookups.
 */
package app.settings;

public abstract class CardAttrs {
    public static final int[] cardAttributeIds = {2130969075, 2130969076, 2130969077};
}
