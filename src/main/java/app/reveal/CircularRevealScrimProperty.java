/*
 * Exposes a CircularRevealWidget's scrim color as an Integer Property for animators, with get and
 * set going straight to the widget's scrim color accessors.
 */
package app.reveal;

import android.util.Property;

public final class CircularRevealScrimProperty extends Property<CircularRevealWidget, Integer> {

    public final static CircularRevealScrimProperty SCRIM_COLOR =
            new CircularRevealScrimProperty(Integer.class, "circularRevealScrimColor");

    public CircularRevealScrimProperty(Class<Integer> type, String name) {
        super(type, name);
    }

    @Override
    public Integer get(CircularRevealWidget object) {
        return object.getCircularRevealScrimColor();
    }

    @Override
    public void set(CircularRevealWidget object, Integer value) {
        // The Integer is unboxed here, so a null value throws.
        object.setCircularRevealScrimColor(value);
    }
}
