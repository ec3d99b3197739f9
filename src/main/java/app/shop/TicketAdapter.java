/*
 * Lists TicketViewModel entries in a RecyclerView, one item_ticket row each, showing name, title,
 * text, status and formatted date. A floating button shows only on rows whose isStatusPm is true.
 * Taps on the row and on that button go to TicketClickListener in modes 0 and 1, with this adapter
 * and the row position.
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

import androidx.recyclerview.widget.RecyclerView;
import app.settings.PreferenceStore;

public final class TicketAdapter extends RecyclerView.Adapter
{
	public final Context context;
	public final List tickets;

	public View itemView;

	public TicketAdapter(Context context, List tickets)
	{
		this.context = context;
		this.tickets = tickets;

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getItemCount()
	{
		try
		{
			return tickets.size();
		}
		catch(Exception ignored) {return 0;}
	}

	@Override
	public final int getItemViewType(int i)
	{
		// The position doubles as view type, so every row gets its own inflated view and is never
		// recycled into another position.
		return i;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i)
	{
		TicketViewHolder holder = (TicketViewHolder)viewHolder;
		List ticketList = this.tickets;

		try
		{
			holder.nameText.setText(((TicketViewModel) ticketList.get(i)).getName());
			holder.titleText.setText(((TicketViewModel)ticketList.get(i)).getTitle());
			holder.bodyText.setText(((TicketViewModel) ticketList.get(i)).getText());
			holder.statusText.setText(((TicketViewModel) ticketList.get(i)).getStatuse());

			FloatingActionButton fab = holder.fab;

			// The floating button's visibility is set on every bind, so a reused view cannot keep
			// a stale state.
			if(((TicketViewModel) ticketList.get(i)).isStatusPm())
			{
				fab.setVisibility(View.VISIBLE);
			}
			else
			{
				fab.setVisibility(View.GONE);
			}

			try
			{
				// Date.parse turns the date text into milliseconds and throws
				// IllegalArgumentException on text it cannot read; only the date is then skipped.
				Date date = new Date(Date.parse(((TicketViewModel) ticketList.get(i)).getDate()));
				holder.dateText.setText(PreferenceStore.formatTime(date));
			}
			catch(Exception ignored) {}

			// Both listeners capture the position at bind time.
			holder.itemView.setOnClickListener(new TicketClickListener(this, i, 0));
			fab.setOnClickListener(new TicketClickListener(this, i, 1));
		}
		catch(Exception ignored) {}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
	{
		try
		{
			//region onCreateViewHolder
			View view = LayoutInflater.from(viewGroup.getContext())
					.inflate(R.layout.item_ticket, viewGroup, false);
			this.itemView = view;

			try
			{
				// A failed animation does not stop the holder from being created.
				view.startAnimation(AnimationUtils
						.loadAnimation(this.context, android.R.anim.slide_in_left));
			}
			catch(Exception ignored) {}

			return new TicketViewHolder(this.itemView);
			//endregion
		}
		catch(Exception ignored) {}

		// Reached only when inflating or building the holder failed.
		return null;
	}
}
