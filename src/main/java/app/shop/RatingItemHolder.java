/*
 * Holds a row's title, description and count text views and a rating bar; the constructor stores
 * only the row, leaving all four fields null until assigned.
 */
package app.shop;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

public final class RatingItemHolder extends RecyclerView.ViewHolder {
   public TextView      titleView;
   public TextView      descriptionView;
   public TextView      countView;
   public RatingBar     ratingBar;

   public RatingItemHolder( View v ) {
      super( v );
   }
}
