/*
 * Row holder for four text views; the constructor assigns none of them, so all start null.
 */
package app.shop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LabelValueViewHolder extends RecyclerView.ViewHolder
{
    public TextView titleView;
    public TextView valueView;
    public TextView extraView;
    public TextView footerView;

    public LabelValueViewHolder(View view)
    {
        super(view);
    }
}
