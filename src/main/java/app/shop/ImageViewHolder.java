/*
 * Holds one image view for a list row. The constructor does not look it up, so the field is null
 * until it is assigned.
 */
package app.shop;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
  public ImageView imageView;
  
  public ImageViewHolder(View view) {
    super(view);
  }
}
