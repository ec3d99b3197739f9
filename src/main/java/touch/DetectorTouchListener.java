/*
 * Touch listener that feeds each event to a gesture detector and leaves the event unconsumed.
 */
package touch;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Hands every touch to a GestureDetector and returns false, so the view still handles it too
 * (a ViewPager keeps swiping).
 */
public final class DetectorTouchListener implements View.OnTouchListener {
    /**
     * onTouch never reads kind; only detector matters.
     */
    public final int kind;
    public final GestureDetector detector;

    public DetectorTouchListener(int kind, GestureDetector detector) {
        this.kind = kind;
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        detector.onTouchEvent(event);
        return false;
    }
}
