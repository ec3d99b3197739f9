/*
 * Holds a detail row's five text views, looked up by id once in the constructor so binding code
 * can use the fields directly.
 */
package app.shop;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galrolor.dorbedex.R;

public final class DetailHolder extends RecyclerView.ViewHolder {
   public TextView      titleView;
   public TextView      subtitleView;
   public TextView      dateView;
   public TextView      authorView;
   public TextView      commentView;

   public DetailHolder( View v ) {
      super( v );
      // If a lookup throws, the error is caught and that field and all later ones stay null.
      try {
         titleView = (TextView) v.findViewById( R.id.detail_title );
         subtitleView = (TextView) v.findViewById( R.id.detail_manoli );
         dateView = (TextView) v.findViewById( R.id.detail_time );
         authorView = (TextView) v.findViewById( R.id.detail_writer );
         // The comment text uses the row_subtitle id.
         commentView = (TextView) v.findViewById( R.id.row_subtitle );
      } 
      catch( Exception e ) {
      }
   }

}
