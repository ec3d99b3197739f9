/*
 * Handles the two choices in a dialog over FaktorActivity. Mode 0 switches the invoice list to
 * category A1 and any other mode switches it to A2; each choice updates the heading text and
 * closes the dialog.
 */
package app.ui3;

import android.app.Dialog;
import android.view.View;

import com.galrolor.dorbedex.Activities.FaktorActivity;

import app.dorbedex.listeners.ClickHandler;

public final class PaymentChoiceClickListener implements View.OnClickListener {
    public final int mode;
    public final ClickHandler holder;
    public final Dialog dialog;

    public PaymentChoiceClickListener(ClickHandler holder, Dialog dialog, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            // idcat is set before loading so that a later pull-to-refresh in FaktorCallback
            // reloads the same category. Nothing here catches exceptions: if holder.target is not
            // a FaktorActivity, the cast throws and dialog.cancel is never reached.
            case 0:
                ((FaktorActivity) holder.target).idcat = "A1";
                ((FaktorActivity) holder.target).loadFaktors("A1");
                ((FaktorActivity) holder.target).views.textView.setText("\u067e\u0631\u062f\u0627\u062e\u062a \u0646\u0634\u062f\u0647 \u0647\u0627");
                dialog.cancel();
                break;
            default:
                ((FaktorActivity) holder.target).idcat = "A2";
                ((FaktorActivity) holder.target).loadFaktors("A2");
                ((FaktorActivity) holder.target).views.textView.setText("\u067e\u0631\u062f\u0627\u062e\u062a \u0634\u062f\u0647 \u0647\u0627");
                dialog.cancel();
                break;
        }
    }
}
