/*
 * Holds a lookup from ImageView.ScaleType ordinals to switch case numbers: FIT_START 1, FIT_CENTER
 * 2, FIT_END 3, CENTER_INSIDE 4.
 */
package app.imageloader;

import android.widget.ImageView;

import image.ScaleMode;

public abstract class ScaleTypeMap {
    public static final int[] SCALE_TYPE_INDEX;

    static {
        int[] modes = new int[ScaleMode.values().length];
        modes[0] = 1;
        modes[1] = 2;
        modes[2] = 3;
        modes[3] = 4;
        // maps the fitting scale types to their switch case numbers
        int[] scaleTypes = new int[ImageView.ScaleType.values().length];
        scaleTypes[ImageView.ScaleType.FIT_START.ordinal()] = 1;
        scaleTypes[ImageView.ScaleType.FIT_CENTER.ordinal()] = 2;
        scaleTypes[ImageView.ScaleType.FIT_END.ordinal()] = 3;
        scaleTypes[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 4;
        // Index with scaleType.ordinal(); every other scale type reads 0, Java's default array
        // value.
        SCALE_TYPE_INDEX = scaleTypes;
    }
}
