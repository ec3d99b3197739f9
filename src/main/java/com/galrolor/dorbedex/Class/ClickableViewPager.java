/*
 * Makes a ViewPager report gestures. A GestureDetector gets a PagerGestureListener bound to this
 * pager, and a DetectorTouchListener feeds the pager's touch events to that detector.
 */
package com.galrolor.dorbedex.Class;

import gesture.PagerGestureListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;

import androidx.viewpager.widget.ViewPager;

import touch.DetectorTouchListener;

import filter.ItemClickListener;

public class ClickableViewPager extends ViewPager {
    public static final int DEFAULT_INDEX = 0;

    public ClickableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        final PagerGestureListener tapGestureDetector = new PagerGestureListener(this, 1);
        final GestureDetector gestureDetector = new GestureDetector(getContext(), tapGestureDetector);
        // The detector receives events only through this listener, so replacing the pager's touch
        // listener elsewhere disconnects it.
        setOnTouchListener(new DetectorTouchListener(2, gestureDetector));

    }

    public void setOnItemClickListener(final ItemClickListener listener) {
    }

}
