/*
 * Maps an animation fraction onto a table of evenly spaced samples and linearly blends the two
 * samples on either side of the input. Subclasses supply the table, which needs at least two
 * entries.
 */
package app.interpolation;

import android.view.animation.Interpolator;

import com.google.android.material.math.MathUtils;

public abstract class TableInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public TableInterpolator(float[] values) {
        this.values = values;
        this.step = 1f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1f) return 1f;
        if (input <= 0f) return 0f;
        // For example, with five values and input 0.6, the index is 2 and the fraction is
        // (0.6-0.5)/0.25 = 0.4. The min keeps index+1 in range.
        final int firstIndex = Math.min((int) (input * (values.length - 1)), values.length - 2);
        final float localRange = step;
        final float localInterval = input - (firstIndex * localRange);
        final float localFraction = localInterval / localRange;
        final float firstValue = values[firstIndex];
        final float secondValue = values[firstIndex + 1];
        return MathUtils.lerp(firstValue, secondValue, localFraction);
    }
}
