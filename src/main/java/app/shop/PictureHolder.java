package app.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds a title view and a picture view. Both stay null until assigned.
 */
public final class PictureHolder extends N1.e0_2 {
   public TextView      titleView;
   public ImageView     pictureView;

   public PictureHolder( View v ) {
      super( v );
   }
}
