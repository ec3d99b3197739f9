/*
 * Looks up a grid cell's child views once, when the holder is created, and keeps them in fields
 * that ProductGridAdapter.onBindViewHolder reads and updates. Lookups run in order inside one try
 * block, so if one throws, the fields after it stay null and the adapter's bind catches the
 * resulting failures.
 */
package app.shop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrolor.dorbedex.R;

import androidx.recyclerview.widget.RecyclerView;

public final class ProductGridViewHolder extends RecyclerView.ViewHolder {
    public ImageView productImage;
    public TextView nameView;
    public TextView originalPriceView;
    public TextView salePriceView;
    public FrameLayout priorityLayout;
    public TextView priorityBadge;
    public TextView addToBasketButton;

    public ProductGridViewHolder(View item) {
        super(item);
        try {
            this.productImage = (ImageView) item.findViewById(R.id.imageView_coursemodel_image);
            this.nameView = (TextView) item.findViewById(R.id.textView_coursemodel_courseName);
            this.originalPriceView = (TextView) item.findViewById(R.id.textView_originalPrice);
            this.salePriceView = (TextView) item.findViewById(R.id.textView_salePrice);
            // This lookup uses a numeric resource id directly rather than a named R.id constant,
            // and the result stays in a local.
            TextView textView_coursemodel_registerbtn = (TextView) item.findViewById(2131363213);
            LinearLayout linear_view_item = (LinearLayout) item.findViewById(R.id.linear_view_item);
            this.priorityLayout = (FrameLayout) item.findViewById(R.id.laypriorite);
            this.priorityBadge = (TextView) item.findViewById(R.id.texpriorite);
            // Although named as a button, this is a TextView. The adapter toggles its visibility
            // by stock and attaches the add-to-basket click listener to it.
            this.addToBasketButton = (TextView) item.findViewById(R.id.textView_coursemodel_registerbtn);
        } catch (Exception e) {}
    }
}
