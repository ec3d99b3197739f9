/*
 * Shows a list of TicketViewModel rows. onCreateViewHolder inflates the ticket row layout, slides
 * it in from the left and wraps it in a TicketViewHolder. onBindViewHolder copies the ticket's
 * name, title, text, status and date into that holder and shows or hides its action button from
 * the ticket's flag. It then attaches two TicketItemClickListener instances, code 0 for the row
 * and code 1 for the button. Both carry the position and read context and tickets back from this
 * adapter.
 */
package app.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrolor.dorbedex.Model.TicketViewModel;
import com.galrolor.dorbedex.R;

import java.util.Date;
import java.util.List;

import app.settings.PreferenceStore;
import androidx.recyclerview.widget.RecyclerView;

public final class TicketAdapter2 extends RecyclerView.Adapter {
  public final Context context;
  public final List tickets;
  public View currentView;
  
  public TicketAdapter2(Context context, List ticket) {
    this.context = context;
    tickets = ticket;
    LayoutInflater inflater = (LayoutInflater)
      context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }
  
  @Override
  public int getItemCount() {
    try {
      // A null list throws here and is reported as zero rows.
      return tickets.size();
    } catch (Exception e) {
      return 0;
    }
  }
  
  @Override
  public int getItemViewType(int position) {
    // Returning the position gives every row its own view type, so RecyclerView never reuses a
    // holder across different positions. onCreateViewHolder therefore runs for each newly shown
    // position and replays the slide-in animation.
    return position;
  }
  
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    TicketViewHolder ticketHolder = (TicketViewHolder) holder;
    List tickets = this.tickets;
    Exception e;
    boolean status;

    try {
      ticketHolder.nameText.setText(((TicketViewModel)
        tickets.get(position)).getName());
      ticketHolder.titleText.setText(((TicketViewModel)
        tickets.get(position)).getTitle());
      ticketHolder.bodyText.setText(((TicketViewModel)
        tickets.get(position)).getText());
      ticketHolder.statusText.setText(((TicketViewModel)
        tickets.get(position)).getStatuse());
      status = ((TicketViewModel) tickets.get(position)).isStatusPm();
    } catch (Exception e0) {
      e = e0;
      return;
    }

    FloatingActionButton fab = ticketHolder.fab;

    try {
      // true makes the button visible; false sets it to GONE, so it takes no space in the row.
      if (status) {
        fab.setVisibility(View.VISIBLE);
      } else {
        fab.setVisibility(View.GONE);
      }

      try {
        // Date.parse accepts only the legacy text formats it supports and throws
        // IllegalArgumentException for anything else. The inner catch then leaves the date text
        // unchanged, and the listeners below are still attached.
        Date date = new Date(Date.parse(((TicketViewModel) tickets.get(position)).getDate()));
        ticketHolder.dateText.setText(PreferenceStore.formatTime(date));
      } catch (Exception e1) {
      }

      // Both listeners capture the bind-time position as their index into tickets.
      ticketHolder.itemView.setOnClickListener(
        new TicketItemClickListener(this, position, (int)0));
      fab.setOnClickListener(
        new TicketItemClickListener(this, position, (int)1));
    } catch (Exception e2) {
      e = e2;
    }
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
    try {
      // currentView always refers to the row inflated most recently.
      currentView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.ticket_list, parent, false);
      try {
        currentView.startAnimation(AnimationUtils
          .loadAnimation(context, android.R.anim.slide_in_left));
      } catch (Exception e) {
      }
      return new TicketViewHolder(currentView);
    } catch (Exception e) {
    }
    // Reached only if inflating the row or creating the holder throws.
    return null;
  }
}
