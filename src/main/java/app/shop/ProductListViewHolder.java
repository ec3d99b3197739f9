/*
 * Looks up a list row's child views once, when the holder is built, and keeps them in fields that
 * ProductListAdapter.onBindViewHolder fills and toggles. Lookups run in order in one try block, so
 * a failure leaves the fields after it null.
 */
package app.shop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrolor.dorbedex.R;

import androidx.recyclerview.widget.RecyclerView;

public final class ProductListViewHolder extends RecyclerView.ViewHolder {
    public ImageView productImage;
    public TextView nameView;
    public TextView originalPriceView;
    public TextView salePriceView;
    public FrameLayout priorityLayout;
    public TextView priorityBadge;
    /**
     * This is a TextView used as the add control. The adapter shows or hides it by stock and gives
     * it the event-1 ProductClickListener.
     */
    public TextView addToBasketButton;

    public ProductListViewHolder(View item) {
        super(item);
        try {
            this.productImage = (ImageView) item.findViewById(R.id.imageView_courselistmodel_image);
            this.nameView = (TextView) item.findViewById(R.id.textView_courseimagemodel_courseName);
            this.originalPriceView = (TextView) item.findViewById(R.id.textView_coursemodel_originalPrice);
            this.salePriceView = (TextView) item.findViewById(R.id.textView_coursemodel_salePrice);
            this.priorityLayout = (FrameLayout) item.findViewById(R.id.laypriorite);
            this.priorityBadge = (TextView) item.findViewById(R.id.texpriorite);
            this.addToBasketButton = (TextView) item.findViewById(R.id.textView_coursemodel_registerbtn);
        } catch (Exception e) {}
    }
}
