/*
 * Looks up a product card's views by id when the holder is created, for ProductAdapter to fill.
 * The adapter binds the name, prices and image, and toggles priorityFrame and priorityBadge by the
 * product's priority. It also attaches click listeners to the whole row, to addToCartButton and to
 * deleteButton. An exception during lookup leaves the fields after it null.
 */
package app.shop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrolor.dorbedex.R;

import androidx.recyclerview.widget.RecyclerView;

public final class ProductViewHolder extends RecyclerView.ViewHolder
{
    public ImageView imageView;
    public TextView nameView;
    public TextView priceView;
    public TextView oldPriceView;
    public TextView deleteButton;
    public TextView priorityBadge;
    public FrameLayout priorityFrame;
    public TextView addToCartButton;

    public ProductViewHolder(View view)
    {
        super(view);

        try
        {
            imageView = view.findViewById(R.id.pimageViewColumnL);
            nameView = view.findViewById(R.id.pnameColumnL);
            priceView = view.findViewById(R.id.ppricenameColumnL);
            oldPriceView = view.findViewById(R.id.ppriceoldnameColumnL);
            TextView statusView = view.findViewById(R.id.pstatus);
            deleteButton = view.findViewById(R.id.pintroductionColumnL);
            priorityBadge = view.findViewById(R.id.stickerProductCasiusel2);
            priorityFrame = view.findViewById(R.id.stickerProductCasiusel);
            addToCartButton = view.findViewById(R.id.pbuyColumnL);
        } catch (Exception ignored)
        {
        }
    }
}
