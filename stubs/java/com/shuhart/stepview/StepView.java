// Stand-in for StepView (com.shuhart.stepview, not served): numbered step circles joined by lines, with a label under each.
package com.shuhart.stepview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StepView extends View {

    public static final int ANIMATION_LINE = 0;
    public static final int ANIMATION_CIRCLE = 1;
    public static final int ANIMATION_NONE = 2;

    /** Settings collected by the setters and applied together by commit(). */
    public class State {
        private int selectedTextColor = Color.BLACK;
        private int selectedCircleColor = Color.BLUE;
        private int selectedStepNumberColor = Color.WHITE;
        private int animationType = ANIMATION_LINE;
        private int animationDuration = 300;
        private float textSize = sp(14);
        private Typeface typeface;
        private List<String> steps = new ArrayList<>();
        private int stepsNumber;

        public State selectedTextColor(int color) {
            selectedTextColor = color;
            return this;
        }

        public State selectedCircleColor(int color) {
            selectedCircleColor = color;
            return this;
        }

        public State selectedStepNumberColor(int color) {
            selectedStepNumberColor = color;
            return this;
        }

        public State animationType(int type) {
            animationType = type;
            return this;
        }

        public State animationDuration(int duration) {
            animationDuration = duration;
            return this;
        }

        public State textSize(int size) {
            textSize = size;
            return this;
        }

        public State typeface(Typeface face) {
            typeface = face;
            return this;
        }

        /** Labelled steps: their count becomes the number of steps. */
        public State steps(List<String> labels) {
            steps = new ArrayList<>(labels);
            stepsNumber = labels.size();
            return this;
        }

        /** Unlabelled steps. */
        public State stepsNumber(int number) {
            steps = new ArrayList<>();
            stepsNumber = number;
            return this;
        }

        public void commit() {
            State copy = new State();
            copy.selectedTextColor = selectedTextColor;
            copy.selectedCircleColor = selectedCircleColor;
            copy.selectedStepNumberColor = selectedStepNumberColor;
            copy.animationType = animationType;
            copy.animationDuration = animationDuration;
            copy.textSize = textSize;
            copy.typeface = typeface;
            copy.steps = new ArrayList<>(steps);
            copy.stepsNumber = stepsNumber;
            applyState(copy);
        }
    }

    private final State state = new State();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private State applied = new State();
    private int currentStep;
    private boolean done;
    /** 0..1 while moving to the current step, 1 at rest. */
    private float progress = 1f;
    private ValueAnimator animator;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float sp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public State getState() {
        return state;
    }

    private void applyState(State s) {
        applied = s;
        if (currentStep >= s.stepsNumber) {
            currentStep = Math.max(0, s.stepsNumber - 1);
        }
        requestLayout();
        invalidate();
    }

    public int getStepCount() {
        return applied.stepsNumber;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    /** Moves to the given step (0-based); steps outside the range are ignored. */
    public void go(int step, boolean animate) {
        if (step < 0 || step >= applied.stepsNumber || step == currentStep) {
            return;
        }
        currentStep = step;
        if (animator != null) {
            animator.cancel();
        }
        if (animate && applied.animationType != ANIMATION_NONE && applied.animationDuration > 0) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(applied.animationDuration);
            animator.addUpdateListener(a -> {
                progress = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            progress = 1f;
            invalidate();
        }
    }

    /** Marks every step, the current one included, as done. */
    public void done(boolean isDone) {
        done = isDone;
        invalidate();
    }

    private float radius() {
        return dp(12);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        float labelHeight = applied.steps.isEmpty() ? 0 : applied.textSize * 1.5f;
        int height = (int) (getPaddingTop() + getPaddingBottom() + radius() * 2 + dp(4) + labelHeight);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = applied.stepsNumber;
        if (count <= 0) {
            return;
        }
        float r = radius();
        float left = getPaddingLeft() + r;
        float right = getWidth() - getPaddingRight() - r;
        float span = count > 1 ? (right - left) / (count - 1) : 0;
        float cy = getPaddingTop() + r;
        int nextColor = Color.LTGRAY;
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        paint.setTypeface(applied.typeface);

        for (int i = 0; i < count; i++) {
            float cx = rtl ? right - i * span : left + i * span;
            if (i < count - 1) {
                float nx = rtl ? cx - span : cx + span;
                boolean passed = i < currentStep || done;
                paint.setStrokeWidth(dp(1));
                paint.setColor(nextColor);
                canvas.drawLine(cx, cy, nx, cy, paint);
                if (passed) {
                    // the line into the current step grows while it animates
                    float part = (i == currentStep - 1 && applied.animationType == ANIMATION_LINE) ? progress : 1f;
                    paint.setColor(applied.selectedCircleColor);
                    canvas.drawLine(cx, cy, cx + (nx - cx) * part, cy, paint);
                }
            }
            boolean reached = i <= currentStep || done;
            float circle = r;
            if (i == currentStep && !done && applied.animationType == ANIMATION_CIRCLE) {
                circle = r * progress;
            }
            paint.setStyle(reached ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(reached ? applied.selectedCircleColor : nextColor);
            canvas.drawCircle(cx, cy, reached ? circle : r, paint);
            paint.setStyle(Paint.Style.FILL);

            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(r);
            paint.setColor(reached ? applied.selectedStepNumberColor : nextColor);
            String mark = (i < currentStep || done) ? "\u2713" : String.valueOf(i + 1);
            canvas.drawText(mark, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);

            if (i < applied.steps.size()) {
                paint.setTextSize(applied.textSize);
                paint.setColor(i == currentStep ? applied.selectedTextColor : nextColor);
                canvas.drawText(applied.steps.get(i), cx, cy + r + dp(4) + applied.textSize, paint);
            }
        }
    }
}
