/*
 * Handles clicks on a ticket row's controls, with the action chosen by the mode given at
 * construction. Mode 0 opens SingleTicketActivity and passes it, in a Bundle, the id of the ticket
 * at position in adapter.tickets. Any other mode shows a yes/no dialog whose positive button gets
 * a DialogClickHandler holding this listener. Both paths catch and drop exceptions, so a bad
 * position or a missing context leaves the screen as it was.
 */
package app.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ui3.CancelDialogListener;
import app.ui3.DialogClickHandler;

import com.galrolor.dorbedex.Activities.SingleTicketActivity;
import com.galrolor.dorbedex.Model.TicketViewModel;

import java.util.List;

public final class TicketClickListener implements View.OnClickListener {
    public final int mode;
    public final TicketAdapter adapter;
    /**
     * Index into adapter.tickets, read when the click arrives, so the list must still hold the
     * same ticket at that point.
     */
    public final int position;

    public TicketClickListener(TicketAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // 0: open the ticket, otherwise: confirm deletion
        switch (mode) {
            case 0: {
                TicketAdapter adapter = this.adapter;

                try {
                    Bundle bundle = new Bundle();
                    List tickets = adapter.tickets;
                    // SingleTicketActivity has to read the "IdTicket" key; an int put in a Bundle
                    // and added with putExtras arrives as an ordinary intent extra.
                    bundle.putInt("IdTicket", ((TicketViewModel) tickets.get(position)).getId());
                    Intent intent = new Intent(adapter.context, SingleTicketActivity.class);
                    intent.putExtras(bundle);
                    adapter.context.startActivity(intent);
                } catch (Exception e) {
                }
                return;
            }
            default:
                try {
                    androidx.appcompat.app.AlertDialog.Builder callback = new androidx.appcompat.app.AlertDialog.Builder(this.adapter.context, 2132017173);
                    String message = "آیا می خواهید این تیکت  را حذف کنید؟";
                    callback.setMessage(message);
                    int iconId = 2131755008;
                    callback.setIcon(iconId);
                    String positiveText = "بله";
                    // The handler is given this listener so the positive action can reach adapter
                    // and position; the negative button's listener gets no reference.
                    DialogClickHandler dialogClickHandler = new DialogClickHandler(16, this);
                    callback.setPositiveButton(positiveText, dialogClickHandler);
                    String negativeText = "تمایلی ندارم";
                    CancelDialogListener cancelDialogListener = new CancelDialogListener(21);
                    callback.setNegativeButton(negativeText, cancelDialogListener);
                    callback.create().show();
                }
                catch (Exception e) {
                }
        }
    }
}
