/*
 * Exposes a CircularRevealWidget's reveal info as an animatable Property, so an animator reads and
 * writes it through the widget's getRevealInfo and setRevealInfo.
 */
package app.reveal;

import android.util.Property;

import androidx.annotation.NonNull;

import com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo;

public final class CircularRevealProperty extends Property<CircularRevealWidget, RevealInfo> {

    /**
     * Shared instance named circularReveal, usable as the property target of an object animator.
     */
    public static final CircularRevealProperty CIRCULAR_REVEAL =
            new CircularRevealProperty(RevealInfo.class, "circularReveal");

    public CircularRevealProperty(final Class<RevealInfo> type, final String name) {
        super(type, name);
    }

    @NonNull
    @Override
    public RevealInfo get(@NonNull final CircularRevealWidget object) {
        return object.getRevealInfo();
    }

    @Override
    public void set(@NonNull final CircularRevealWidget object, @NonNull final RevealInfo value) {
        object.setRevealInfo(value);
    }
}
