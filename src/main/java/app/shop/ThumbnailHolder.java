/*
 * Holds title and thumbnail views for RevealCategoryAdapter rows; the constructor stores only the
 * row, and that adapter assigns both fields.
 */
package app.shop;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ThumbnailHolder extends RecyclerView.ViewHolder {
   public TextView      titleView;
   public ImageView     thumbnailView;

   public ThumbnailHolder( View v ) {
      super( v );
   }
}
