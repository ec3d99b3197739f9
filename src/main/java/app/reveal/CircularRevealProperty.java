package app.reveal;

import android.util.Property;

import androidx.annotation.NonNull;

/**
 * Lets an animator read and write a widget's reveal info through getRevealInfo and setRevealInfo
 * under the name "circularReveal".
 */
public final class CircularRevealProperty extends Property<CircularRevealWidget, CircularRevealInfo> {

    public static final CircularRevealProperty CIRCULAR_REVEAL =
            new CircularRevealProperty(CircularRevealInfo.class, "circularReveal");

    public CircularRevealProperty(final Class<CircularRevealInfo> type, final String name) {
        super(type, name);
    }

    @NonNull
    @Override
    public CircularRevealInfo get(@NonNull final CircularRevealWidget object) {
        return object.getRevealInfo();
    }

    @Override
    public void set(@NonNull final CircularRevealWidget object, @NonNull final CircularRevealInfo value) {
        object.setRevealInfo(value);
    }
}
