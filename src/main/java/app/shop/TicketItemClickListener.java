/*
 * Click listener for ticket rows. Code 0 opens SingleTicketActivity with the row's ticket id; any
 * other code builds and shows a dialog whose positive-button handler is given this listener. owner
 * supplies both the context and the tickets list, and position indexes that list.
 */
package app.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galrolor.dorbedex.Activities.SingleTicketActivity;
import com.galrolor.dorbedex.Model.TicketViewModel;

import alert.AlertParams;
import app.dialog.CallbackHolder;
import app.ui3.CancelDialogListener;
import app.ui3.DialogClickHandler;

public final class TicketItemClickListener implements View.OnClickListener {
  public final int action;
  public final TicketAdapter2 owner;
  public final int position;
  
  public TicketItemClickListener(TicketAdapter2 owner, int position, int action) {
    this.action = action;
    this.owner = owner;
    this.position = position;
  }
  
  @Override
  public void onClick(View view) {
    switch (action) {
      case 0:
        TicketAdapter2 adapter = owner;

        try {
          Bundle bundle = new Bundle();
          // The ticket id goes under the IdTicket extra. A stale position or a wrong model type
          // throws here, and the catch drops it.
          bundle.putInt("IdTicket", ((TicketViewModel) adapter.tickets.get(position)).getId());
          Intent intent = new Intent(adapter.context, SingleTicketActivity.class);
          intent.putExtras(bundle);
          adapter.context.startActivity(intent);
        } catch (Exception e) {
        }
        break;
      // Any code other than 0 takes this branch; TicketAdapter2 passes 1 for the row's action
      // button.
      default:
        try {
          CallbackHolder builder = new CallbackHolder(owner.context, 2132017173);
          AlertParams alert = (AlertParams) builder.payload;
          alert.message = "\u0622\u06cc\u0627 \u0645\u06cc \u062e\u0648\u0627\u0647\u06cc\u062f \u0627\u06cc\u0646 \u062a\u06cc\u06a9\u062a  \u0631\u0627 \u062d\u0630\u0641 \u06a9\u0646\u06cc\u062f\u061f";
          alert.iconId = 2131755008;
          // The handler receives this listener, so its public owner and position fields identify
          // the ticket row the dialog was opened from.
          builder.setPositiveButton("\u0628\u0644\u0647", new DialogClickHandler(17, this));
          builder.setNegativeButton("\u062a\u0645\u0627\u06cc\u0644\u06cc \u0646\u062f\u0627\u0631\u0645", new CancelDialogListener(22));
          builder.buildDialog().show();
        } catch (Exception e) {
        }
        break;
    }
  }
}
