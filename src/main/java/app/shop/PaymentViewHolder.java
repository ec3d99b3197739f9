/*
 * Row holder for a title, a value and a radio button; the constructor assigns none of them, so all
 * start null until they are set.
 */
package app.shop;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import androidx.recyclerview.widget.RecyclerView;

public final class PaymentViewHolder extends RecyclerView.ViewHolder
{
    public TextView titleView;
    public TextView valueView;
    public AppCompatRadioButton radioButton;

    public PaymentViewHolder(View view)
    {
        super(view);
    }
}
