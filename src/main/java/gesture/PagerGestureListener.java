/*
 * onSingleTapConfirmed is called only after GestureDetector has ruled out a double tap; returning
 * true marks the tap as handled.
 */
package gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Tap listener of a ClickableViewPager. A confirmed single tap is consumed; the pager has no item
 * click listener to pass it on to.
 */
public final class PagerGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ViewPager pager;
    public final int kind;

    public PagerGestureListener(ViewPager pager, int kind) {
        this.pager = pager;
        this.kind = kind;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return true;
    }
}
