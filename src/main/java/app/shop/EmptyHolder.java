/*
 * Wraps a row that has no child views to bind.
 */
package app.shop;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public final class EmptyHolder extends RecyclerView.ViewHolder {
   public EmptyHolder( View v ) {
      super( v );
   }
}
