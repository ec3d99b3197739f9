/*
 * Interpolates a circular reveal's center and radius linearly between two CircularRevealInfo
 * values. It writes into one result object owned by the evaluator instead of allocating a new one
 * per frame.
 */
package app.reveal;

import android.animation.TypeEvaluator;

public final class CircularRevealEvaluator implements TypeEvaluator {
    // Reused for every evaluation to avoid allocations during the animation.
    public final CircularRevealInfo result;

    public static final CircularRevealEvaluator INSTANCE;

    public CircularRevealEvaluator() {
        result = new CircularRevealInfo();
    }

    static {
        INSTANCE = new CircularRevealEvaluator();
    }

    @Override
    public Object evaluate(float t, Object startValue, Object endValue) {
        CircularRevealInfo start = (CircularRevealInfo) startValue;
        CircularRevealInfo end = (CircularRevealInfo) endValue;

        float startX = start.centerX;
        float endX = end.centerX;
        float u = 1.0f - t;
        float startY = start.centerY;
        float endY = end.centerY;
        float startRadius = start.radius;
        float endRadius = end.radius;

        // Each field is start*(1-t)+end*t, so t=0.25 from radius 0 to 100 gives 25. The same
        // object is returned on every call, including through the shared INSTANCE, so its contents
        // change on the next evaluate.
        result.centerX = startX * u + endX * t;
        result.centerY = startY * u + endY * t;
        result.radius = startRadius * u + endRadius * t;
        return result;
    }
}
