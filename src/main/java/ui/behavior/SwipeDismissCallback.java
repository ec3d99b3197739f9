package ui.behavior;

import U3.d_2;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import f4.q1_2;

public final class SwipeDismissCallback extends d_2 {
    public final SwipeDismissBehavior behavior;
    /**
     * Left edge when the drag began; the reference for clamping, fading and the dismiss threshold.
     */
    public int originLeft;
    /**
     * -1 means no pointer owns the drag, so S accepts any pointer.
     */
    public int activePointerId;

    public SwipeDismissCallback(SwipeDismissBehavior behavior) {
        super(0);
        this.behavior=behavior;
        this.activePointerId = -1;
    }

    @Override
    public final int B(View view) {
        return view.getWidth();
    }

    @Override
    public final void I(View child, int activePointerId) {
        this.activePointerId = activePointerId;
        this.originLeft = child.getLeft();
        ViewParent parent = child.getParent();
        if (parent != null) {
            // behavior.r is true only while the parent is told to stop intercepting touches.
            behavior.r = true;
            parent.requestDisallowInterceptTouchEvent(true);
            behavior.r = false;
        }
    }

    @Override
    public final void J(int state) {
    }

    @Override
    public final void K(View child, int left, int top) {
        // Width 200 with t 0.1 and u 0.6 gives 20 and 120; a distance of 70 yields fraction 0.5
        // and alpha 0.5.
        float startAlphaSwipeDistance = (float) child.getWidth() * behavior.t;
        float endAlphaSwipeDistance = (float) child.getWidth() * behavior.u;
        float distance = (float) Math.abs(left - this.originLeft);
        float fraction = Math.min(Math.max(0.0F, (distance - startAlphaSwipeDistance) / (endAlphaSwipeDistance - startAlphaSwipeDistance)), 1.0F);
        if (distance <= startAlphaSwipeDistance) {
            child.setAlpha(1.0F);
        } else if (distance >= endAlphaSwipeDistance) {
            child.setAlpha(0.0F);
        } else {
            child.setAlpha(1.0F-fraction);
        }
    }

    @Override
    public final void L(View child, float xvel, float yvel) {
        // Clearing the pointer lets S accept a new one for the next drag.
        this.activePointerId = -1;
        int childWidth = child.getWidth();
        boolean dismiss;
        // With any horizontal velocity the direction decides; with none, the drag must cover half
        // the width.
        if (xvel != 0.0F) {
            // Layout direction 1 is right-to-left, which flips which velocity sign counts as
            // toward the end.
            boolean isRtl = child.getLayoutDirection() == 1;
            // Swipe direction: 0 = towards the end, 1 = towards the start, 2 = either way
            switch (behavior.s) {
                case 0:
                    dismiss = isRtl ? xvel < 0.0F : xvel > 0.0F;
                    break;
                case 1:
                    dismiss = isRtl ? xvel > 0.0F : xvel < 0.0F;
                    break;
                case 2:
                    // Any non-zero velocity dismisses in this mode.
                    dismiss = true;
                    break;
                default:
                    dismiss = false;
                    break;
            }

        } else {
            int offset = child.getLeft() - this.originLeft;
            // Width 200 needs an offset of at least 100 either way.
            int offsetThreshold = Math.round((float) child.getWidth() * 0.5F);
            dismiss = Math.abs(offset) >= offsetThreshold;
        }

        int targetLeft;
        // A dismissed view leaves leftward on negative velocity; otherwise its side of originLeft
        // decides, so originLeft 0, width 200, xvel 0 and left -120 give -200.
        if (!dismiss) {
            targetLeft = originLeft;
        } else if (xvel < 0.0F) {
            targetLeft = originLeft - childWidth;
        } else if (child.getLeft() >= this.originLeft) {
            targetLeft = originLeft + childWidth;
        } else {
            targetLeft = originLeft - childWidth;
        }

        // q1_2 receives the dismiss flag and is posted when q returns true for this target or when
        // dismissing.
        if (behavior.p.q(targetLeft, child.getTop()) || dismiss) {
            child.postOnAnimation(new q1_2(behavior,child, dismiss));
        }

    }

    @Override
    public final boolean S(View child, int pointerId) {
        int currentActivePointerId = this.activePointerId;
        // A drag starts only when no pointer is active or it is the same pointer, and
        // behavior.z(child) returns true.
        return (currentActivePointerId == -1 || currentActivePointerId == pointerId) && behavior.z(child);
    }

    @Override
    public final int h(View child, int left) {
        boolean isRtl = child.getLayoutDirection() == 1;
        int max;
        int min;
        // Mode 0 lets the view move only right in left-to-right or left in right-to-left, mode 1
        // the opposite, and any other mode a full width either way; mode 0, left-to-right,
        // originLeft 0, width 200 clamps 250 to 200 and -30 to 0.
        switch (behavior.s) {
            case 0:
                if (isRtl) {
                    min = this.originLeft - child.getWidth();
                    max = this.originLeft;
                } else {
                    min = this.originLeft;
                    max = min + child.getWidth();
                }
                break;
            case 1:
                if (isRtl) {
                    min = this.originLeft;
                    max = min + child.getWidth();
                } else {
                    min = this.originLeft - child.getWidth();
                    max = this.originLeft;
                }
                break;
            default:
                min = this.originLeft - child.getWidth();
                max = this.originLeft + child.getWidth();
                break;
        }

        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final int i(View child, int top) {
        // Top stays at the current value, so drags only move the view sideways.
        return child.getTop();
    }
}
