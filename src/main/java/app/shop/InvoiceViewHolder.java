/*
 * Plain holder for an invoice row's radio button, description and title; the constructor only
 * passes the view up, and InvoiceAdapter.onCreateViewHolder looks up and assigns all three fields.
 */
package app.shop;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import androidx.recyclerview.widget.RecyclerView;

public final class InvoiceViewHolder extends RecyclerView.ViewHolder {
    public AppCompatRadioButton checkBox;
    public TextView descriptionView;
    public TextView titleView;

    public InvoiceViewHolder(View view) {
        super(view);
    }
}
