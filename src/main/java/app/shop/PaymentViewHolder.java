package app.shop;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.recycler.RecyclerViewHolder;

public final class PaymentViewHolder extends RecyclerViewHolder
{
    public TextView titleView;
    public TextView valueView;
    public AppCompatRadioButton radioButton;

    public PaymentViewHolder(View view)
    {
        // All three views stay null until they are assigned after construction.
        super(view);
    }
}
