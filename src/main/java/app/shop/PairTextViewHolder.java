package app.shop;

import android.view.View;
import android.widget.TextView;

import app.recycler.RecyclerViewHolder;

public final class PairTextViewHolder extends RecyclerViewHolder
{
    public TextView titleView;
    public TextView valueView;

    public PairTextViewHolder(View view)
    {
        // Both views stay null until they are assigned after construction.
        super(view);
    }
}
