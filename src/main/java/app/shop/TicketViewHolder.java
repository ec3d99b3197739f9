/*
 * Looks up the action button and the name, date, status, title and body text views of a ticket row
 * once, when the holder is created, so TicketAdapter2 can fill them on each bind.
 */
package app.shop;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrolor.dorbedex.R;

import androidx.recyclerview.widget.RecyclerView;

public final class TicketViewHolder extends RecyclerView.ViewHolder {
  public FloatingActionButton fab;
  public TextView nameText;
  public TextView dateText;
  public TextView statusText;
  public TextView titleText;
  public TextView bodyText;
  
  public TicketViewHolder(View view) {
    super(view);

    // An exception part way through is dropped and leaves the fields after it null.
    try {
      fab = (FloatingActionButton) view.findViewById(R.id.fab);
      nameText = (TextView) view.findViewById(R.id.headText);
      dateText = (TextView) view.findViewById(R.id.date);
      statusText = (TextView) view.findViewById(R.id.statuse);
      titleText = (TextView) view.findViewById(R.id.title);
      bodyText = (TextView) view.findViewById(R.id.text);
    } catch (Exception e) {
    }
  }
}
