package app.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import N1.e0_2;

/**
 * Both fields stay null until the creating adapter assigns them after inflation.
 */
public final class ImageCategoryViewHolder extends e0_2 {
    public TextView titleView;
    public ImageView imageView;

    public ImageCategoryViewHolder(View v) {
        super(v);
    }
}
