/*
 * Holds a row's title and thumbnail views; the constructor stores only the row, so callers assign
 * both fields afterwards.
 */
package app.shop;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class CategoryHolder extends RecyclerView.ViewHolder {
   public TextView      titleView;
   public ImageView     thumbnailView;

   public CategoryHolder( View v ) {
      super( v );
   }
}
