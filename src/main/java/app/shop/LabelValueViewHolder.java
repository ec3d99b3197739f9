package app.shop;

import android.view.View;
import android.widget.TextView;

import app.recycler.RecyclerViewHolder;

public final class LabelValueViewHolder extends RecyclerViewHolder
{
    public TextView titleView;
    public TextView valueView;
    public TextView extraView;
    public TextView footerView;

    /**
     * All four text views stay null until they are assigned after construction.
     */
    public LabelValueViewHolder(View view)
    {
        super(view);
    }
}
