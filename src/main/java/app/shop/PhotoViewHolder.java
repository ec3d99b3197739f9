/*
 * Holds an image view and a title view for a list row. The constructor sets neither field, so both
 * start out null.
 */
package app.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {
  public ImageView imageView;
  public TextView titleView;
  
  public PhotoViewHolder(View view) {
    super(view);
  }
}
