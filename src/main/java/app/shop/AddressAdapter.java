/*
 * Binds a list of AddressViewModel entries into address rows and wires each row's edit, info and
 * delete buttons to an AddressActionListener with modes 0, 1 and 2. The caller sets context,
 * items, view and recyclerView through public fields. context must be set before any click, since
 * the listeners start activities and dialogs from it. Each newly inflated row is also stored in
 * view, so that field holds only the most recent one.
 */
package app.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.galrolor.dorbedex.Model.AddressViewModel;

import java.util.List;


public final class AddressAdapter extends RecyclerView.Adapter {
    public Context context;
    public List items;
    public View view;
    public RecyclerView recyclerView;

    @Override
    public final int getItemCount() {
        // A null items list throws here and is caught, so the list reports 0 rows rather than
        // crashing.
        try {
            List items = this.items;
            return items.size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView's recycled
        // pool only hands a holder back to the same position.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AddressViewHolder holder = (AddressViewHolder) viewHolder;
        List items = this.items;

        try {
            holder.cityView.setText(((AddressViewModel) items.get(i)).getCity());
            holder.stateView.setText(((AddressViewModel) items.get(i)).getState());
            holder.postalCodeView.setText(((AddressViewModel) items.get(i)).getCodPosti());
            holder.addressView.setText(((AddressViewModel) items.get(i)).getAddress());
            holder.editButton.setOnClickListener(new AddressActionListener(this, i, 0));
            holder.infoButton.setOnClickListener(new AddressActionListener(this, i, 1));
            // Mode 2 has no case of its own in AddressActionListener; it takes the default branch,
            // the delete prompt.
            holder.deleteButton.setOnClickListener(new AddressActionListener(this, i, 2));
        } catch (Exception e) {
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        AddressViewHolder holder = null;
        try {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View itemView = inflater.inflate(2131558658, viewGroup, false);
            this.view = itemView;
            Context context = this.context;

            try {
                // The slide-in animation plays once, when the row view is created, not on each
                // rebind.
                Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
                itemView.startAnimation(animation);
            } catch (Exception e) {
            }

            holder = new AddressViewHolder(this.view);
        } catch (Exception e) {
        }

        return holder;
    }
}
