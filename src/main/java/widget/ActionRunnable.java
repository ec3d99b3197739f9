/*
 * Runnable chosen by a kind code. Its only handled kind finishes tearing down a sheet once the
 * hide animation has ended.
 */
package widget;

import app.sheet.Sheet;
import app.sheet.SheetAnimationListener;

/**
 * Kind 5: posted when a Sheet's hide animation ends (the target is that SheetAnimationListener).
 * It takes the sheet's container out of the content frame and clears the flag that dismiss set,
 * so the sheet can be shown and dismissed again.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 5:
                // target must be a SheetAnimationListener whose own target is the Sheet; any other
                // type throws ClassCastException.
                Sheet sheet = (Sheet) ((SheetAnimationListener) this.target).target;
                sheet.parent.removeView(sheet.container);
                // Without this reset the sheet would still count as shown after removal.
                sheet.shown = false;
                return;
        }
    }
}
