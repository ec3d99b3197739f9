/*
 * Holds the text views of a product summary row, looked up by id when the holder is created: name,
 * price, old price, item count and stockView. An exception during lookup leaves the remaining
 * fields null.
 */
package app.shop;

import android.view.View;
import android.widget.TextView;

import com.galrolor.dorbedex.R;

import androidx.recyclerview.widget.RecyclerView;

public final class ProductSummaryViewHolder extends RecyclerView.ViewHolder
{
    public TextView nameView;
    public TextView priceView;
    public TextView oldPriceView;
    public TextView countView;
    public TextView stockView;

    public ProductSummaryViewHolder(View view)
    {
        super(view);

        try
        {
            nameView = view.findViewById(R.id.pname);
            priceView = view.findViewById(R.id.ppricename);
            oldPriceView = view.findViewById(R.id.ppriceoldname);
            countView = view.findViewById(R.id.itemcount);
            stockView = view.findViewById(R.id.pmojodi);
        } catch (Exception ignored)
        {
        }
    }
}
