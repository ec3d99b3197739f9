package app.shop;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import N1.e0_2;

/**
 * The views are assigned by InvoiceAdapter after construction, not here.
 */
public final class InvoiceViewHolder extends e0_2 {
    public AppCompatRadioButton checkBox;
    public TextView descriptionView;
    public TextView titleView;

    public InvoiceViewHolder(View view) {
        super(view);
    }
}
