/*
 * Adjusts RecyclerView smooth scrolling for three owners, selected by mode: a card slider, a snap
 * helper and a carousel. Each override switches on mode and falls back to the base scroller for
 * modes it does not customize. The owner is cast to the type its mode expects, so the owner and
 * mode passed to the constructor must match.
 */
package app.ui;

import scroll.DialogPositiveListener;
import scroll.ScrollAction;
import scroll.SmoothScrollerBase;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.a_2;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.ramotion.cardslider.CardSliderLayoutManager;

public final class SnapScroller extends SmoothScrollerBase {

    // 0: card slider, 1: snap helper, 2: carousel.
    public final int mode;

    /**
     * Layout manager or snap helper that the mode-specific calculations read from.
     */
    public final Object owner;

    public SnapScroller(Object owner, Context context, int mode) {
        // Set before the super constructor, which may already query the overridden methods.
        this.mode = mode;
        this.owner = owner;
        super(context);
    }

    @Override
    public final int calculateDx(View view, int preference) {
        // Mode 1 has no case here, so it uses the base dx.
        switch (this.mode) {
            case 0:
                CardSliderLayoutManager cardSliderLayoutManager = (CardSliderLayoutManager) this.owner;
                cardSliderLayoutManager.getClass();
                int viewLeft = a_2.N(view);
                int leftBound = cardSliderLayoutManager.H;
                // A view lying right of H is pulled back left by the difference; for example, a
                // view at 250 with H = 200 gives -50.
                if (viewLeft > leftBound) {
                    return leftBound - viewLeft;
                }
                View closestView = null;
                if (cardSliderLayoutManager.I() != 0) {
                    float minDistance = cardSliderLayoutManager.G;
                    int childCount = cardSliderLayoutManager.I();
                    for (int i = 0; i < childCount; i++) {
                        View child = cardSliderLayoutManager.H(i);
                        if (a_2.N(child) < cardSliderLayoutManager.I) {
                            float distance = cardSliderLayoutManager.I - a_2.N(child);
                            if (distance < minDistance) {
                                closestView = child;
                                minDistance = distance;
                            }
                        }
                    }
                }
                int position = 0;
                int offset = 0;
                if (closestView != null) {
                    position = a_2.T(closestView);
                    if (position != targetPosition) {
                        int closestLeft = a_2.N(closestView);
                        if (closestLeft >= cardSliderLayoutManager.H) {
                            int rightBound = cardSliderLayoutManager.I;
                            if (closestLeft < rightBound) {
                                offset = rightBound - closestLeft;
                            }
                        }
                    }
                }
                // The result is whole card widths G for each card beyond the next one, plus any
                // partial offset. For example, position 5, targetPosition 2, G = 300 and offset 40
                // give 2 × 300 + 40 = 640.
                return Math.max(0, position - targetPosition - 1) * cardSliderLayoutManager.G + offset;
            case 2:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) this.owner;
                // Used only when g1() is true; calculateDy applies the same formula when g1() is
                // false, so only one axis gets a non-zero distance.
                if (carouselLayoutManager.J != null && carouselLayoutManager.g1()) {
                    int itemPosition = a_2.T(view);
                    float itemOffset = carouselLayoutManager.d1(itemPosition, carouselLayoutManager.c1(itemPosition));
                    return (int) (carouselLayoutManager.E - itemOffset);
                }
                return 0;
            default:
                return super.calculateDx(view, preference);
        }
    }

    @Override
    public final int calculateDy(View view, int preference) {
        switch (this.mode) {
            case 2:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) this.owner;
                // J being null yields 0, meaning no vertical adjustment.
                if (carouselLayoutManager.J != null && !carouselLayoutManager.g1()) {
                    int itemPosition = a_2.T(view);
                    float itemOffset = carouselLayoutManager.d1(itemPosition, carouselLayoutManager.c1(itemPosition));
                    return (int) (carouselLayoutManager.E - itemOffset);
                }
                return 0;
            default:
                return super.calculateDy(view, preference);
        }
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.mode) {
            case 0:
                return 0.5f;
            case 1:
                // Speed per pixel is in milliseconds per pixel and scales with screen density; at
                // 400 dpi it is 0.25 ms per px.
                return 100.0f / displayMetrics.densityDpi;
            default:
                return super.calculateSpeedPerPixel(displayMetrics);
        }
    }

    @Override
    public final int calculateTimeForScrolling(int distance) {
        switch (this.mode) {
            case 1:
                // Snap-helper scrolls are capped at 100 ms, however far they go.
                return Math.min(100, super.calculateTimeForScrolling(distance));
            default:
                return super.calculateTimeForScrolling(distance);
        }
    }

    @Override
    public final PointF computeScrollVector(int position) {
        switch (this.mode) {
            case 2:
                return ((CarouselLayoutManager) this.owner).e(position);
            default:
                return super.computeScrollVector(position);
        }
    }

    @Override
    public final void onTargetFound(View view, ScrollAction scrollAction) {
        switch (this.mode) {
            case 1:
                DialogPositiveListener dialogPositiveListener = (DialogPositiveListener) this.owner;
                int[] distances = dialogPositiveListener.calculateDistance(dialogPositiveListener.recyclerView.getLayoutManager(), view);
                int dx = distances[0];
                int dy = distances[1];
                // Duration comes from the larger axis distance, using the capped time above
                // divided by 0.3356, so it is at most ceil(100 / 0.3356) = 298 ms.
                int ceil = (int) Math.ceil(calculateTimeForScrolling(Math.max(Math.abs(dx), Math.abs(dy))) / 0.3356d);
                // A zero duration, such as when the view is already in place, leaves the scroll
                // action unchanged.
                if (ceil > 0) {
                    DecelerateInterpolator decelerateInterpolator = this.decelerateInterpolator;
                    scrollAction.dx = dx;
                    scrollAction.dy = dy;
                    scrollAction.duration = ceil;
                    scrollAction.interpolator = decelerateInterpolator;
                    scrollAction.changed = true;
                    return;
                }
                return;
            default:
                super.onTargetFound(view, scrollAction);
                return;
        }
    }
}
