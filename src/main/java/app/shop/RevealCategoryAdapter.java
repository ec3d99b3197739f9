/*
 * Shows category rows, each a title and a Glide-loaded thumbnail from a CategoryParent, and can
 * reveal a card passed in by the caller. Context, list and card are fixed in the constructor.
 * onCreateViewHolder builds a ThumbnailHolder from the icon row layout. onBindViewHolder fills the
 * holder and attaches an AdapterClickListener with tag 3, then compares the position with a
 * running bind counter to decide when to make the card visible.
 */
package app.shop;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.galrolor.dorbedex.Model.CategoryParent;
import com.galrolor.dorbedex.R;

import java.util.List;


import app.settings.PreferenceStore;

public final class RevealCategoryAdapter extends RecyclerView.Adapter {
   /**
    * Used for the slide-in animation and as the Glide context.
    */
   public final Context   context;
   public final List      /*<CategoryParent>*/ items;
   public View            rowView;
   /**
    * Supplied by the caller; this adapter only ever sets it to VISIBLE and never hides it.
    */
   public final CardView  card;
   public int             shownCount;
   public RevealCategoryAdapter(Context context,List items,CardView card) {
      super();
      // The counter starts at 0 and is raised by every call to onBindViewHolder, never lowered.
      this.shownCount = 0;
      this.context = context;
      this.items = items;
      this.card = card;
   }


   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent,int viewType ) {
      ThumbnailHolder thumbnailHolder = null;
      try {
         // Passing false leaves attaching the row to the parent to RecyclerView.
         rowView = LayoutInflater.from( parent.getContext() ).inflate( R.layout.row_icon, parent, false );
         try {
            // The animation has its own try, so a failure there still lets the holder be built.
            rowView.startAnimation( AnimationUtils.loadAnimation( context, android.R.anim.slide_in_left ) );
         } 
         catch( Exception e ) {
         }
         thumbnailHolder = new ThumbnailHolder( rowView );
         thumbnailHolder.titleView = ( (TextView) rowView.findViewById( R.id.row_title ) );
         thumbnailHolder.thumbnailView = ( (ImageView) rowView.findViewById( R.id.row_image ) );
         final TextView subtitleView = (TextView) rowView.findViewById( R.id.row_subtitle );
      } 
      catch( Exception e ) {
      }
      return thumbnailHolder;
   }


   @Override
   public final void onBindViewHolder( RecyclerView.ViewHolder holder,int position ) {
      ThumbnailHolder thumbnailHolder = (ThumbnailHolder) holder;
      try {
         thumbnailHolder.titleView.setText( ( (CategoryParent) items.get( position ) ).getName() );
         com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with( context );
         // Skipping both Glide caches makes each bind fetch the image again.
         requestManager.load( "https://images.example/image/" + ( (CategoryParent) items.get( position ) ).getImage() ).skipMemoryCache( true ).diskCacheStrategy( DiskCacheStrategy.NONE ).into( thumbnailHolder.thumbnailView );
         // Tag 3 with this adapter and the position marks a click on these rows.
         thumbnailHolder.itemView.setOnClickListener( new AdapterClickListener( this, position, 3 ) );
         // The counter is raised before the comparison, and a bind that throws earlier in the try
         // does not raise it. For example, binding positions 0, 1 and 2 in order raises the count
         // to 1, 2 and 3 without a match, while binding position 3 as the third bind gives 3 == 3
         // and shows the card.
         if( position == ++shownCount ) {
            card.setVisibility( View.VISIBLE );
         }
      } 
      catch( Exception e ) {
      }
   }


   @Override
   public final int getItemViewType( int position ) {
      // Returning the position makes every position its own view type, so RecyclerView reuses a
      // holder only at the position it was created for.
      return position;
   }


   @Override
   public final int getItemCount() {
      // While items is null, the error is caught and the count stays 0.
      int count = 0;
      try {
         count = items.size();
      } 
      catch( Exception e ) {
      }
      return count;
   }

}
