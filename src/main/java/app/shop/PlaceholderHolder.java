/*
 * Wraps the placeholder row; EmptyStateAdapter sets a click listener on its itemView.
 */
package app.shop;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public final class PlaceholderHolder extends RecyclerView.ViewHolder {
   public PlaceholderHolder( View v ) {
      super( v );
   }
}
