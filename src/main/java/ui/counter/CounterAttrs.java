/*
 * Keeps nine int ids in one shared static array, in the listed order.
 */
package ui.counter;

public abstract class CounterAttrs {
    public static final int[] attrs = {
            2130969026,
            2130969468,
            2130969730,
            2130969744,
            2130969747,
            2130969956,
            2130970158,
            2130970304,
            2130970322,
    };
}
