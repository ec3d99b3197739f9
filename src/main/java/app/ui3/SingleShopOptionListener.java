/*
 * Applies the sort the user picked in the shop sort dialog. It writes a sort code into the
 * activity, resets start and the item list, reloads products with the current selectedJson,
 * updates the sort title and closes the dialog. Option 0 maps to A1, 1 to A4, 2 to A5, and any
 * other value to A6.
 */
package app.ui3;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.galrolor.dorbedex.Activities.SingleShopActivity;

public final class SingleShopOptionListener implements View.OnClickListener {
    public final int option;
    /**
     * Held only to reach its activity, which is read at click time.
     */
    public final SingleShopClickListener parent;
    public final Dialog dialog;

    public SingleShopOptionListener(SingleShopClickListener parent, Dialog dialog, int option) {
        this.option = option;
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SingleShopActivity activity = this.parent.activity;
        switch (this.option) {
            case 0: {
                activity.sortCode = "A1";
                // start and items are reset before loadProducts, so the reload begins from 0 with
                // an empty list instead of adding to the previous sort's results.
                activity.start = 0;
                ((TextView) activity.views.sortTitle).setText("\u062c\u062f\u06cc\u062f \u062a\u0631\u06cc\u0646 \u0647\u0627");
                activity.items.clear();
                activity.loadProducts(activity.sortCode, activity.selectedJson);
                this.dialog.cancel();
                break;
            }
            case 1: {
                // Unlike option 0, the title is set after loadProducts here. Nothing is caught, so
                // if loadProducts throws, the title and the dialog are left unchanged.
                activity.sortCode = "A4";
                activity.start = 0;
                activity.items.clear();
                activity.loadProducts(activity.sortCode, activity.selectedJson);
                ((TextView) activity.views.sortTitle).setText("\u067e\u0631\u0628\u0627\u0632\u062f\u06cc\u062f \u062a\u0631\u06cc\u0646 \u0647\u0627");
                this.dialog.cancel();
                break;
            }
            case 2: {
                activity.sortCode = "A5";
                activity.start = 0;
                activity.items.clear();
                activity.loadProducts(activity.sortCode, activity.selectedJson);
                ((TextView) activity.views.sortTitle).setText("\u0627\u0631\u0632\u0627\u0646 \u062a\u0631\u06cc\u0646 \u0647\u0627");
                this.dialog.cancel();
                break;
            }
            // Reached for option 3 and for any other value outside 0 to 2.
            default: {
                activity.sortCode = "A6";
                activity.start = 0;
                activity.items.clear();
                ((TextView) activity.views.sortTitle).setText("\u06af\u0631\u0627\u0646 \u062a\u0631\u06cc\u0646 \u0647\u0627");
                activity.loadProducts(activity.sortCode, activity.selectedJson);
                this.dialog.cancel();
            }
        }
    }
}
