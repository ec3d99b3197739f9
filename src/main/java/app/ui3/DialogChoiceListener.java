/*
 * Lets a dialog switch the last-seen product list between two categories: mode 0 selects "A1" and
 * any other mode selects "A2". Each tap stores the category on the activity, reloads the list for
 * it, sets the heading text and cancels the dialog.
 */
package app.ui3;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.dorbedex.listeners.ClickHandler;
import com.galrolor.dorbedex.Activities.LastSeenProductActivity;

public final class DialogChoiceListener implements View.OnClickListener {
    public final int mode;
    public final ClickHandler handler;
    public final Dialog dialog;

    public DialogChoiceListener(ClickHandler clickHandler, Dialog dialog, int i) {
        this.mode = i;
        this.handler = clickHandler;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            // categoryId is stored first so that a later pull-to-refresh, which reloads using
            // categoryId, stays on the chosen category. The cast throws ClassCastException unless
            // the handler's target is a LastSeenProductActivity.
            case 0:
                ((LastSeenProductActivity) handler.target).categoryId = "A1";
                ((LastSeenProductActivity) handler.target).loadLastSeen("A1");
                ((TextView) ((LastSeenProductActivity) handler.target).views.text3).setText("مشاهده های اخیر من");
                this.dialog.cancel();
                return;
            default:
                ((LastSeenProductActivity) handler.target).categoryId = "A2";
                ((LastSeenProductActivity) handler.target).loadLastSeen("A2");
                ((TextView) ((LastSeenProductActivity) handler.target).views.text3).setText("مشاهده های اخیر هم  کاوش ها");
                this.dialog.cancel();
                return;
        }
    }
}
