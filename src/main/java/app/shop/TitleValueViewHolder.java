package app.shop;

import android.view.View;
import android.widget.TextView;

import app.recycler.RecyclerViewHolder;

public final class TitleValueViewHolder extends RecyclerViewHolder
{
    public TextView titleView;
    public TextView valueView;

    /**
     * Both views stay null until callers assign them after construction.
     */
    public TitleValueViewHolder(View view)
    {
        super(view);
    }
}
