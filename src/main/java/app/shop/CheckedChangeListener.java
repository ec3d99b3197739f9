package app.shop;

import android.widget.CompoundButton;

import com.galrolor.dorbedex.Model.FaktorViewModel;

import androidx.recyclerview.widget.RecyclerView;
import app.state.AppState;

/*
 * Checked change listener that stores the id of the checked item
 */

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener
{
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final int type;

    public CheckedChangeListener(RecyclerView.Adapter adapter, int position, int type)
    {
        this.type = type ;
        this.adapter = adapter;
        this.position = position;
    }

    //-------------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
    {
        // Type 0 expects a MultiTypeAdapter2 and stores paymentId. Any other type expects
        // an InvoiceAdapter and stores shippingId. A wrong adapter type throws
        // ClassCastException, which is not caught here. Unchecking stores nothing in any branch.
        switch (type)
        {
            case 0:
                if (isChecked)
                {
                    MultiTypeAdapter2 multiTypeAdapter = (MultiTypeAdapter2) adapter;

                    AppState.paymentId = ((FaktorViewModel) multiTypeAdapter.items.get(position)).getId();
                    multiTypeAdapter.notifyDataSetChanged();
                    break ;
                }

            //Invoice
            default:
                if (isChecked)
                {
                    InvoiceAdapter invoiceAdapter = (InvoiceAdapter)adapter;

                    AppState.shippingId = ((FaktorViewModel) invoiceAdapter.items.get(position)).getId();

                    invoiceAdapter.notifyDataSetChanged();
                }
        }
    }
}
