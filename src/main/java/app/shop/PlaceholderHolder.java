package app.shop;

import android.view.View;

/**
 * Holds no views. It is the single clickable row of EmptyStateAdapter when mode isn't 0.
 */
public final class PlaceholderHolder extends N1.e0_2 {
   public PlaceholderHolder( View v ) {
      super( v );
   }
}
