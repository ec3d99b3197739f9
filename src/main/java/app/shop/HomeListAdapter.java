/*
 * Feeds a RecyclerView with either category rows, each a title and a Glide-loaded image, or social
 * rows, each a title and a description. The two-argument constructor sets mode 0 and stores the
 * context and list; the no-argument one sets the other mode and leaves context, items and colors
 * null for the caller to fill. onCreateViewHolder builds the holder type for the mode,
 * onBindViewHolder casts to it and fills it from CategoryParent or SocialViewModel items, and
 * getItemCount reads the list size. Each bound row gets an AdapterClickListener with the adapter,
 * the position and a tag for the mode.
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
import com.galrolor.dorbedex.Model.SocialViewModel;
import com.galrolor.dorbedex.R;

import java.util.List;


import app.settings.PreferenceStore;

public final class HomeListAdapter extends RecyclerView.Adapter {
   // 0 = category rows, anything else = social rows
   public final int  mode;
   public List       items;
   /**
    * Ten hex colour strings, allocated only by the two-argument constructor and rewritten with the
    * same values on each onCreateViewHolder call.
    */
   public String[]   colors;
   /**
    * Holds the most recently inflated row; each onCreateViewHolder call overwrites it.
    */
   public View       rowView;
   /**
    * Context for the row animations and Glide; the no-argument constructor leaves it null.
    */
   public Context    context;

   /**
    * Social-row mode; context, items and colors stay null until assigned.
    */
   public HomeListAdapter() {
      super();
      this.mode = 1;
   }

   /**
    * Category mode keeps a reference to the caller's list rather than a copy, so the adapter reads
    * whatever that list holds.
    */
   public HomeListAdapter(Context context,List items) {
      super();
      this.mode = 0;
      this.colors = new String[10];
      try {
         this.context = context;
         this.items = items;
      } 
      catch( Exception e ) {
      }
   }


   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent,int viewType ) {
      switch( mode ) {
         case 0: {
            IconViewHolder iconHolder = null;
            try {
               // All ten slots are set on every row creation, so the array is filled before any
               // row is built.
               colors[0] = "#F44336";
               colors[1] = "#673AB7";
               colors[2] = "#2196F3";
               colors[3] = "#009688";
               colors[4] = "#CDDC39";
               colors[5] = "#F9A825";
               colors[6] = "#FF9800";
               colors[7] = "#18FFFF";
               colors[8] = "#E91E63";
               colors[9] = "#9C27B0";
               // Passing false leaves attaching the row to the parent to RecyclerView.
               rowView = LayoutInflater.from( parent.getContext() ).inflate(R.layout.row_icon,parent,false);
               rowView.startAnimation( AnimationUtils.loadAnimation( context, android.R.anim.slide_in_left ) );
               iconHolder = new IconViewHolder( rowView );
               iconHolder.titleView = ( (TextView) rowView.findViewById( R.id.row_title ) );
               iconHolder.imageView = ( (ImageView) rowView.findViewById( R.id.row_image ) );
               final CardView cardIcon = (CardView) rowView.findViewById( R.id.card_icon );
            } 
            catch( Exception e ) {
            }
            return iconHolder;
         }
         default: {
            TextPairViewHolder textHolder = null;
            try {
               colors[0] = "#F44336";
               colors[1] = "#673AB7";
               colors[2] = "#2196F3";
               colors[3] = "#009688";
               colors[4] = "#CDDC39";
               colors[5] = "#F9A825";
               colors[6] = "#FF9800";
               colors[7] = "#18FFFF";
               colors[8] = "#E91E63";
               colors[9] = "#9C27B0";
               // Social rows use a separate layout, and their subtitle view is looked up by a
               // numeric id.
               rowView = LayoutInflater.from( parent.getContext() ).inflate( 2131558794, parent, false );
               try {
                  // The animation has its own try, so a failure there still lets the holder be
                  // built.
                  rowView.startAnimation( AnimationUtils.loadAnimation( context, android.R.anim.slide_in_left ) );
               } 
               catch( Exception e ) {
               }
               textHolder = new TextPairViewHolder( rowView );
               textHolder.titleText = ( (TextView) rowView.findViewById( R.id.row_title ) );
               textHolder.subtitleText = ( (TextView) rowView.findViewById( 2131363121 ) );
               final CardView cardIcon = (CardView) rowView.findViewById( R.id.card_icon );
            } 
            catch( Exception e ) {
            }
            return textHolder;
         }
      }
   }


   @Override
   public final void onBindViewHolder( RecyclerView.ViewHolder holder,int position ) {
      switch( mode ) {
         case 0: {
            // The holder is cast to the type onCreateViewHolder made for the same mode, so both
            // switches must stay in step.
            IconViewHolder iconHolder = (IconViewHolder) holder;
            try {
               iconHolder.titleView.setText( ( (CategoryParent) items.get( position ) ).getName() );
               com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with( context );
               // The image name is appended to a fixed base address; the memory cache stays on but
               // the disk cache is off, whereas the other category adapters here skip both caches.
               requestManager.load( "https://images.example/image/" + ( (CategoryParent) items.get( position ) ).getImage() ).skipMemoryCache( false ).diskCacheStrategy( DiskCacheStrategy.NONE ).into( iconHolder.imageView );
               // The listener goes on this holder's row view. Click tag 1 marks category rows,
               // and 11 marks social rows.
               iconHolder.itemView.setOnClickListener( new AdapterClickListener( this, position, 1 ) );
            } 
            catch( Exception e ) {
            }
            break;
         }
         default: {
            TextPairViewHolder textHolder = (TextPairViewHolder) holder;
            try {
               // Name and description come from the SocialViewModel at this position.
               textHolder.titleText.setText( ( (SocialViewModel) items.get( position ) ).getName() );
               textHolder.subtitleText.setText( ( (SocialViewModel) items.get( position ) ).getDescription() );
               textHolder.itemView.setOnClickListener( new AdapterClickListener( this, position, 11 ) );
            } 
            catch( Exception e ) {
            }
            break;
         }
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
      // While items is null, as after the no-argument constructor, the error is caught and the
      // count stays 0.
      int count = 0;
      try {
         count = items.size();
      } 
      catch( Exception e ) {
      }
      return count;
   }

}
