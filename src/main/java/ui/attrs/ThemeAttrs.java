/*
 * Holds a one-element static int array for callers to share.
 */
package ui.attrs;

public abstract class ThemeAttrs {
    public static final int[] attrs = {
            2130969067
    };
}
