/*
 * Row holder for a title and a value text view, both left null by the constructor.
 */
package app.shop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TitleValueViewHolder extends RecyclerView.ViewHolder
{
    public TextView titleView;
    public TextView valueView;

    public TitleValueViewHolder(View view)
    {
        super(view);
    }
}
