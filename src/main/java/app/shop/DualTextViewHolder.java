package app.shop;

import android.view.View;
import android.widget.TextView;

import app.recycler.RecyclerViewHolder;

public final class DualTextViewHolder extends RecyclerViewHolder 
{
    public TextView firstView;
    public TextView secondView;

    public DualTextViewHolder(View view)
    {
        // Both views stay null until they are assigned after construction.
        super(view);
    }
}
