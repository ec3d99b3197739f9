package app.shop;

import android.view.View;

/**
 * Holds no views. It is the single row of EmptyStateAdapter in mode 0.
 */
public final class EmptyHolder extends N1.e0_2 {
   public EmptyHolder( View v ) {
      super( v );
   }
}
