/*
 * Handles a choice in the customer order filter dialog. The mode maps to a category code. The code
 * is stored on the target OrderrCustomerActivity, passed to loadOrders, and matched by new header
 * text before the dialog closes. Modes 0, 1 and 2 pick A1, A2 and A3, and any other mode picks A4.
 */
package app.ui3;

import android.app.Dialog;
import android.view.View;

import app.dorbedex.listeners.ClickHandler;

import com.galrolor.dorbedex.Activities.OrderrCustomerActivity;

public final class CustomerOrderStatusClickListener implements View.OnClickListener {

    public final int mode;
    /**
     * Its target field must hold an OrderrCustomerActivity. The cast on click has no check, so any
     * other target throws ClassCastException.
     */
    public final ClickHandler holder;
    public final Dialog dialog;

    public CustomerOrderStatusClickListener(ClickHandler holder, Dialog dialog, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ClickHandler holderView = this.holder;
                OrderrCustomerActivity target = (OrderrCustomerActivity)holderView.target;
                // Stored before loadOrders, so a later pull-to-refresh in CustomerOrderCallback
                // reloads this same category.
                target.category_id = "A1";
                target.loadOrders("A1");
                OrderrCustomerActivity targetActivity = (OrderrCustomerActivity)holderView.target;
                targetActivity.views.textView.setText("سفارشات در حال پردازش/ارسال شده");
                // The dialog closes last, after the load is started and the header is updated.
                // Nothing here catches exceptions, so a failure above leaves the dialog open.
                this.dialog.cancel();
                return;
            }
            case 1: {
                ClickHandler holderView = this.holder;
                OrderrCustomerActivity target = (OrderrCustomerActivity)holderView.target;
                target.category_id = "A2";
                target.loadOrders("A2");
                OrderrCustomerActivity targetActivity = (OrderrCustomerActivity)holderView.target;
                targetActivity.views.textView.setText("سفارشات کامل شده");
                this.dialog.cancel();
                return;
            }
            case 2: {
                ClickHandler holderView = this.holder;
                OrderrCustomerActivity target = (OrderrCustomerActivity)holderView.target;
                target.category_id = "A3";
                target.loadOrders("A3");
                OrderrCustomerActivity targetActivity = (OrderrCustomerActivity)holderView.target;
                targetActivity.views.textView.setText("سفارشات منقضی شده");
                this.dialog.cancel();
                return;
            }
            default: {
                ClickHandler holderView = this.holder;
                OrderrCustomerActivity target = (OrderrCustomerActivity)holderView.target;
                target.category_id = "A4";
                target.loadOrders("A4");
                OrderrCustomerActivity targetActivity = (OrderrCustomerActivity)holderView.target;
                targetActivity.views.textView.setText("تمام سفارشات");
                this.dialog.cancel();
                return;
            }
        }
    }
}
