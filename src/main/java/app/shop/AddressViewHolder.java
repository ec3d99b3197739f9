/*
 * Holds the views of one address row, found by id once in the constructor so binding does not
 * search the view tree again. AddressAdapter.onBindViewHolder fills the four text fields and wires
 * the three TextViews used as buttons.
 */
package app.shop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AddressViewHolder extends RecyclerView.ViewHolder {
    public TextView stateView;
    public TextView cityView;
    public TextView postalCodeView;
    public TextView addressView;
    public TextView editButton;
    public TextView infoButton;
    public TextView deleteButton;

    public AddressViewHolder(View v) {
        super(v);
        // If a lookup or cast throws, that field and the ones after it stay null and the exception
        // is dropped.
        try {
            this.stateView = (TextView) v.findViewById(2131363144);
            this.cityView = (TextView) v.findViewById(2131363150);
            this.postalCodeView = (TextView) v.findViewById(2131363131);
            this.addressView = (TextView) v.findViewById(2131363126);
            this.editButton = (TextView) v.findViewById(2131362210);
            this.infoButton = (TextView) v.findViewById(2131362228);
            this.deleteButton = (TextView) v.findViewById(2131362178);
        } catch (Exception e) {
        }
    }
}
