/*
 * Turns holding a view into repeated clicks: a press fires one click at once and schedules
 * repeater after 400 ms on the handler, and release or cancel removes it.
 */
package ui.counter;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import n.V0_2;

public final class RepeatTouchListener implements View.OnTouchListener {
    public final Handler handler;
    public final int initialDelayMs;
    public final int repeatIntervalMs;
    public final View.OnClickListener clickListener;
    public final V0_2 repeater;
    public View pressedView;

    public RepeatTouchListener(View.OnClickListener clickListener) {
        // Handler() binds to the constructing thread's Looper, so the listener must be built on a
        // thread that has one.
        this.handler = new Handler();
        this.initialDelayMs = 400;
        this.repeatIntervalMs = 100;
        this.repeater = new V0_2(2,this);

        this.clickListener=clickListener;
    }


    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Clearing first means a repeated press never leaves two pending runs.
                handler.removeCallbacks(repeater);
                handler.postDelayed(repeater, initialDelayMs);
                // Set here because up and cancel use it, so those events rely on a preceding down.
                pressedView = view;
                view.setPressed(true);
                clickListener.onClick(view);
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(repeater);
                pressedView.setPressed(false);
                pressedView = null;
                return true;


            default:
                // Other actions such as moves return false and stay unconsumed.
                return false;
        }
    }

}
