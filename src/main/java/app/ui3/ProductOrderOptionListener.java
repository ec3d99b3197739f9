/*
 * Handles one option of the product order dialog. On click it sets the activity's categoryId to a
 * fixed code, shows a matching label in views.textView, reloads products for that code and cancels
 * the dialog.
 */
package app.ui3;

import android.app.Dialog;
import android.view.View;

import app.dorbedex.listeners.ClickHandler;

import com.galrolor.dorbedex.Activities.ProductOrderActivity;

/**
 * Handles a choice in the product order dialog: stores the option code,
 * updates the label, reloads the list and closes the dialog.
 */
public final class ProductOrderOptionListener implements View.OnClickListener {

    public final ClickHandler holder;
    public final Dialog       dialog;
    /**
     * Maps 0 to "A1", 1 to "A4" and 2 to "A5"; any other value, negative ones too, maps to "A6".
     */
    public final int          option;

    public ProductOrderOptionListener(ClickHandler holder, Dialog dialog, int option) {
        this.holder = holder;
        this.dialog = dialog;
        this.option = option;
    }

    @Override
    public void onClick(View v) {
        // holder.target must be a ProductOrderActivity; any other type throws here before
        // categoryId changes, and the dialog stays open.
        ProductOrderActivity pa = (ProductOrderActivity) holder.target;
        switch (option) {
            case 0:
                pa.categoryId = "A1";
                pa.views.textView.setText("\u062c\u062f\u06cc\u062f \u062a\u0631\u06cc\u0646 \u0647\u0627");
                ((ProductOrderActivity) holder.target).loadProducts("A1");
                break;
            case 1:
                pa.categoryId = "A4";
                pa.loadProducts("A4");
                ((ProductOrderActivity) holder.target).views.textView.setText("\u067e\u0631\u0628\u0627\u0632\u062f\u06cc\u062f \u062a\u0631\u06cc\u0646 \u0647\u0627");
                break;
            case 2:
                pa.categoryId = "A5";
                pa.loadProducts("A5");
                ((ProductOrderActivity) holder.target).views.textView.setText("\u0627\u0631\u0632\u0627\u0646 \u062a\u0631\u06cc\u0646 \u0647\u0627");
                break;
            default:
                pa.categoryId = "A6";
                pa.views.textView.setText("\u06af\u0631\u0627\u0646 \u062a\u0631\u06cc\u0646 \u0647\u0627");
                ((ProductOrderActivity) holder.target).loadProducts("A6");
                break;
        }
        // Reached after every case, so the dialog closes only once loadProducts has returned.
        dialog.cancel();
    }
}
