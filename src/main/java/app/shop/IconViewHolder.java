/*
 * Holds an image view and a title view for a list row. The constructor sets neither field, so both
 * are null until they are assigned.
 */
package app.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class IconViewHolder extends RecyclerView.ViewHolder {
  public ImageView imageView;
  public TextView titleView;
  
  public IconViewHolder(View view) {
    super(view);
  }
}
