/*
 * Holds the four text views of an order row, found by id when the holder is created; titleView and
 * countView use named ids, and valueView and totalView use numeric ones. An exception during
 * lookup leaves the later fields null.
 */
package app.shop;

import android.view.View;
import android.widget.TextView;

import com.galrolor.dorbedex.R;

import androidx.recyclerview.widget.RecyclerView;

public final class OrderItemViewHolder extends RecyclerView.ViewHolder
{
    public TextView titleView;
    public TextView valueView;
    public TextView countView;
    public TextView totalView;

    public OrderItemViewHolder(View view)
    {
        super(view);

        try
        {
            TextView unitPriceText = view.findViewById(R.id.tprice_fakfulUnit);
            titleView = view.findViewById(R.id.pname);
            valueView = view.findViewById(2131363145);
            countView = view.findViewById(R.id.ptedad);
            totalView = view.findViewById(2131363136);
        } catch (Exception ignored)
        {
        }
    }
}
