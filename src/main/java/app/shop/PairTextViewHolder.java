/*
 * Row holder for a title and a value text view; both start null, because the constructor assigns
 * neither.
 */
package app.shop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PairTextViewHolder extends RecyclerView.ViewHolder
{
    public TextView titleView;
    public TextView valueView;

    public PairTextViewHolder(View view)
    {
        super(view);
    }
}
