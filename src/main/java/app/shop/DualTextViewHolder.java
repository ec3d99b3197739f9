/*
 * Row holder for two text views; the constructor sets neither, so both stay null until assigned.
 */
package app.shop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DualTextViewHolder extends RecyclerView.ViewHolder 
{
    public TextView firstView;
    public TextView secondView;

    public DualTextViewHolder(View view)
    {
        super(view);
    }
}
