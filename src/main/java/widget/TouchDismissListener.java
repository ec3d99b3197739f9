/*
 * Touch listener chosen by a kind code; kind 1 dismisses its Sheet target on a press.
 */
package widget;

import android.view.MotionEvent;
import android.view.View;

import app.sheet.Sheet;

/**
 * Kind 1: set on a cancelable Sheet's mask, so a touch outside the sheet dismisses it. The touch
 * is not consumed.
 */
public final class TouchDismissListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchDismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.kind) {
            case 1:
                // Only ACTION_DOWN dismisses, so a single gesture calls dismiss once rather than
                // again on each move or up event.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((Sheet) this.target).dismiss();
                }
                return false;
        }
        // Every other kind ignores the touch and leaves it to the view.
        return false;
    }
}
