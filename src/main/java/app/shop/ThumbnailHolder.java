package app.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the title and thumbnail views that RevealCategoryAdapter fills when creating rows.
 */
public final class ThumbnailHolder extends N1.e0_2 {
   public TextView      titleView;
   public ImageView     thumbnailView;

   public ThumbnailHolder( View v ) {
      super( v );
   }
}
