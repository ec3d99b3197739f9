/*
 * Holds the title and image views of an image-category row; the constructor sets neither, and
 * MultiTypeAdapter assigns both right after creating it.
 */
package app.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageCategoryViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public ImageView imageView;

    public ImageCategoryViewHolder(View v) {
        super(v);
    }
}
