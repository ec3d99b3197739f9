/*
 * Routes key events to a Sheet by kind. Kind 1 acts on the event itself. Kinds 2 and 3 forward the
 * same view, key code and event to their content's dismissListener, so all three end in the same
 * back-key rule.
 */
package callbacks;

import android.view.KeyEvent;
import android.view.View;

import app.sheet.FrameSheetContent;
import app.sheet.ListSheetContent;
import app.sheet.Sheet;

/**
 * Back-key handling of a Sheet. Kind 1 is the listener Sheet.show hands to its content: releasing
 * the back key dismisses a cancelable sheet and is consumed either way. Kinds 2 (list content) and
 * 3 (frame content) sit on the content's own view and pass its key events on to that listener.
 */
public final class SheetCallback implements View.OnKeyListener {
    /**
     * Selects the branch of onKey; any value other than 1 or 2 is handled as kind 3.
     */
    public final int kind;
    /**
     * A Sheet for kind 1, a ListSheetContent for kind 2 and a FrameSheetContent otherwise; if it
     * does not match kind, the cast in onKey throws ClassCastException.
     */
    public final Object owner;

    public SheetCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        switch (this.kind) {
            case 1:
                Sheet sheet = (Sheet) this.owner;
                // Only the release of back counts, so the ACTION_DOWN of the same press returns
                // false and passes on. A sheet that is not cancelable still consumes the release.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (sheet.cancelOnTouch) {
                        sheet.dismiss();
                    }
                    return true;
                }
                return false;
            case 2:
                return ((ListSheetContent) this.owner).dismissListener.onKey(view, keyCode, event);
            default:
                return ((FrameSheetContent) this.owner).dismissListener.onKey(view, keyCode, event);
        }
    }
}
