/*
 * Runs the same filter flow for OrderrActivity. Each mode maps to a category code, which is stored
 * in categoryId and passed to loadOrders. The header text in listViews is set to match, and then
 * the dialog is cancelled. Modes 0 to 2 give A1 to A3, and any other value gives A4.
 */
package app.ui3;

import android.app.Dialog;
import android.view.View;

import app.dorbedex.listeners.ClickHandler;

import com.galrolor.dorbedex.Activities.OrderrActivity;

public final class OrderStatusClickListener implements View.OnClickListener {

    public final int mode;
    /**
     * Its target must be an OrderrActivity. The cast on click has no check and throws for any
     * other target.
     */
    public final ClickHandler holder;
    public final Dialog dialog;

    public OrderStatusClickListener(ClickHandler holder, Dialog dialog, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ClickHandler holderView = this.holder;
                OrderrActivity target = (OrderrActivity)holderView.target;
                // Set before loading, so categoryId always matches the category being requested.
                target.categoryId = "A1";
                target.loadOrders("A1");
                OrderrActivity targetActivity = (OrderrActivity)holderView.target;
                targetActivity.listViews.textView.setText("سفارشات در حال پردازش/ارسال شده");
                // Cancelled after the header text is set. There is no exception handling, so a
                // failure above leaves the dialog open.
                this.dialog.cancel();
                return;
            }
            case 1: {
                ClickHandler holderView = this.holder;
                OrderrActivity target = (OrderrActivity)holderView.target;
                target.categoryId = "A2";
                target.loadOrders("A2");
                OrderrActivity targetActivity = (OrderrActivity)holderView.target;
                targetActivity.listViews.textView.setText("سفارشات کامل شده");
                this.dialog.cancel();
                return;
            }
            case 2: {
                ClickHandler holderView = this.holder;
                OrderrActivity target = (OrderrActivity)holderView.target;
                target.categoryId = "A3";
                target.loadOrders("A3");
                OrderrActivity targetActivity = (OrderrActivity)holderView.target;
                targetActivity.listViews.textView.setText("سفارشات منقضی شده");
                this.dialog.cancel();
                return;
            }
            default: {
                ClickHandler holderView = this.holder;
                OrderrActivity target = (OrderrActivity)holderView.target;
                target.categoryId = "A4";
                target.loadOrders("A4");
                OrderrActivity targetActivity = (OrderrActivity)holderView.target;
                targetActivity.listViews.textView.setText("تمام سفارشات");
                this.dialog.cancel();
                return;
            }
        }
    }
}
