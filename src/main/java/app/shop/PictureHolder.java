/*
 * Holds a row's title and picture views; the constructor stores only the row, so callers assign
 * both fields.
 */
package app.shop;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class PictureHolder extends RecyclerView.ViewHolder {
   public TextView      titleView;
   public ImageView     pictureView;

   public PictureHolder( View v ) {
      super( v );
   }
}
