/*
 * Holds a fixed set of theme attribute resource ids.
 */
package app.ui;

public abstract class ThemeAttrs {

    // Attribute resource ids.
    public static final int[] themeAttrs = {2130968616, 2130968761, 2130968762, 2130970451};
}
