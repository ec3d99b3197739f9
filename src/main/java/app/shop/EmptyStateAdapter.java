/*
 * Shows exactly one row: a plain empty-state row in mode 0, or in any other mode a placeholder row
 * that responds to clicks. Mode and context are fixed in the constructor; onCreateViewHolder
 * inflates the layout for the mode and onBindViewHolder casts to the matching holder, attaching an
 * ActionClickListener only to placeholder rows.
 */
package app.shop;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.galrolor.dorbedex.R;

import app.ui3.ActionClickListener;

public final class EmptyStateAdapter extends RecyclerView.Adapter {
   // 0 = plain empty row, anything else = clickable placeholder row
   public final int           mode;
   /**
    * Used to load the slide-in animation for each created row.
    */
   public final Context       context;
   /**
    * Overwritten by each onCreateViewHolder call with the newest row.
    */
   public View                rowView;
   public EmptyStateAdapter(Context context,int mode) {
      super();
      this.mode = mode;
      this.context = context;
      try {
         LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
      } 
      catch( Exception e ) {
      }
   }


   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent,int viewType ) {
      switch( mode ) {
         case 0: {
            EmptyHolder emptyHolder = null;
            try {
               // Passing false leaves attaching the row to the parent to RecyclerView.
               rowView = LayoutInflater.from( parent.getContext() ).inflate( R.layout.row_empty_2, parent, false );
               try {
                  // The animation has its own try, so a failure there still lets the holder be
                  // created.
                  rowView.startAnimation( AnimationUtils.loadAnimation( context, android.R.anim.slide_in_left ) );
               } 
               catch( Exception e ) {
               }
               emptyHolder = new EmptyHolder( rowView );
            } 
            catch( Exception e ) {
            }
            return emptyHolder;
         }
         default: {
            PlaceholderHolder placeholderHolder = null;
            try {
               // The placeholder layout is given as a numeric resource id.
               rowView = LayoutInflater.from( parent.getContext() ).inflate( 2131558661, parent, false );
               try {
                  rowView.startAnimation( AnimationUtils.loadAnimation( context, android.R.anim.slide_in_left ) );
               } 
               catch( Exception e ) {
               }
               placeholderHolder = new PlaceholderHolder( rowView );
            } 
            catch( Exception e ) {
            }
            return placeholderHolder;
         }
      }
   }


   @Override
   public final void onBindViewHolder( RecyclerView.ViewHolder holder,int position ) {
      switch( mode ) {
         case 0: {
            // Mode 0 rows have nothing to bind; the cast only checks that the holder matches the
            // mode.
            EmptyHolder emptyHolder = (EmptyHolder) holder;
            break;
         }
         default: {
            PlaceholderHolder placeholderHolder = (PlaceholderHolder) holder;
            // Tag 4 with this adapter identifies the placeholder click.
            placeholderHolder.itemView.setOnClickListener( new ActionClickListener( 4, this ) );
            break;
         }
      }
   }


   @Override
   public final int getItemViewType( int position ) {
      // Each position is its own view type; since there is only one row, this is always 0.
      return position;
   }


   @Override
   public final int getItemCount() {
      // The list always has one row, whatever the mode.
      return 1;
   }

}
