/*
 * Feeds a RecyclerView in one of two modes fixed at construction: category rows bound from
 * CategoryParent items, or menu rows bound from MenuModel items and drawn as tinted icons. Nothing
 * in this class sets activity or items, so the caller must assign both before the list is shown,
 * since creation, binding and counting all read them. onCreateViewHolder builds the holder type
 * for the mode, and onBindViewHolder casts back to that same type and fills it. Each bound row
 * gets an AdapterClickListener carrying the adapter, the row position and a tag for the mode.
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
import androidx.fragment.app.FragmentActivity;

import com.mikepenz.iconics.view.IconicsImageView;
import com.galrolor.dorbedex.Activities.ParentActivity;
import com.galrolor.dorbedex.Model.CategoryParent;
import com.galrolor.dorbedex.Model.MenuModel;
import com.galrolor.dorbedex.R;

import java.util.ArrayList;
import java.util.List;


import app.settings.PreferenceStore;

public final class CategoryMenuAdapter extends RecyclerView.Adapter {
   /**
    * Holds the most recently inflated row; each onCreateViewHolder call overwrites it.
    */
   public View                    rowView;
   /**
    * Serves as the animation and Glide context; in menu mode binding casts it to ParentActivity
    * outside any try, so there it must be a ParentActivity.
    */
   public FragmentActivity        activity;
   /**
    * Holds CategoryParent objects in mode 0 and MenuModel objects otherwise; menu binding also
    * casts the list itself to ArrayList.
    */
   public List                    items;
   // 0 = category rows, anything else = menu rows
   public final int               mode;
   /**
    * Only the mode is fixed here; activity and items stay null until the caller assigns them.
    */
   public CategoryMenuAdapter(int mode) {
      super();
      this.mode = mode;
   }


   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent,int viewType ) {
      switch( mode ) {
         case 0: {
            CategoryHolder categoryHolder = null;
            try {
               // Passing false leaves attaching the row to the parent to RecyclerView.
               rowView = LayoutInflater.from( parent.getContext() ).inflate( R.layout.row_category_2, parent, false );
               try {
                  // The slide-in animation has its own try, so a failure there still lets the
                  // holder be built.
                  rowView.startAnimation( AnimationUtils.loadAnimation( activity, android.R.anim.slide_in_left ) );
               } 
               catch( Exception e ) {
               }
               categoryHolder = new CategoryHolder( rowView );
               categoryHolder.titleView = ( (TextView) rowView.findViewById( R.id.row_title ) );
               final CardView cardImage = (CardView) rowView.findViewById( R.id.card_icon );
               final TextView nameTextView = (TextView) rowView.findViewById( R.id.row_subtitle );
               categoryHolder.thumbnailView = ( (ImageView) rowView.findViewById( R.id.row_image ) );
            } 
            catch( Exception e ) {
            }
            return categoryHolder;
         }
         default: {
            IconTitleViewHolder iconHolder = null;
            try {
               // Menu rows use a different layout and view ids, given here as numeric resource
               // ids.
               rowView = LayoutInflater.from( parent.getContext() ).inflate( 2131558643, parent, false );
               try {
                  rowView.startAnimation( AnimationUtils.loadAnimation( (ParentActivity) activity, android.R.anim.slide_in_left ) );
               } 
               catch( Exception e ) {
               }
               iconHolder = new IconTitleViewHolder( rowView );
               iconHolder.iconView = ( (IconicsImageView) rowView.findViewById( 2131361828 ) );
               iconHolder.titleView = ( (TextView) rowView.findViewById( 2131363056 ) );
            } 
            catch( Exception e ) {
            }
            return iconHolder;
         }
      }
   }


   /**
    * The holder is cast to the type onCreateViewHolder made for the same mode, so both switches
    * must stay in step.
    */
   @Override
   public final void onBindViewHolder( RecyclerView.ViewHolder holder,int position ) {
      switch( mode ) {
         case 0: {
            CategoryHolder categoryHolder = (CategoryHolder) holder;
            try {
               categoryHolder.titleView.setText( ( (CategoryParent) items.get( position ) ).getName() );
               com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with( activity );
               // The item's image name is appended to a fixed base address; skipping both the
               // memory and disk caches makes Glide fetch the image again on each bind.
               requestManager.load( "https://images.example/image/" + ( (CategoryParent) items.get( position ) ).getImage() ).skipMemoryCache( true ).diskCacheStrategy( DiskCacheStrategy.NONE ).into( categoryHolder.thumbnailView );
               // Category rows pass tag 2 with this adapter and the position.
               categoryHolder.itemView.setOnClickListener( new AdapterClickListener( this, position, 2 ) );
            } 
            catch( Exception e ) {
            }
            break;
         }
         default: {
            IconTitleViewHolder iconHolder = (IconTitleViewHolder) holder;
            ArrayList menuItems = (ArrayList) items;
            Context parentActivity = (ParentActivity) activity;
            try {
               // Builds an Iconics drawable from the item's icon, tinted with the Red700 colour
               // and sized 40dp, then shows it in the icon view.
               com.mikepenz.iconics.IconicsDrawable cover = new com.mikepenz.iconics.IconicsDrawable( parentActivity );
               cover.icon( ( (MenuModel) menuItems.get( position ) ).geticon() );
               cover.color( parentActivity.getColor( R.color.Red700 ) );
               cover.sizeDp( 40 );
               iconHolder.iconView.setIcon( cover );
               iconHolder.titleView.setText( ( (MenuModel) menuItems.get( position ) ).gettext() );
               // Menu rows pass tag 8 instead of the category rows' 2.
               iconHolder.itemView.setOnClickListener( new AdapterClickListener( this, position, 8 ) );
            } 
            catch( Exception e ) {
            }
            break;
         }
      }
   }


   /**
    * Returning the position makes every position its own view type, so RecyclerView reuses a
    * holder only at the position it was created for; onCreateViewHolder ignores viewType and goes
    * by mode.
    */
   @Override
   public final int getItemViewType( int position ) {
      return position;
   }


   /**
    * While items is null the size call throws, the error is caught, and the count stays 0.
    */
   @Override
   public final int getItemCount() {
      switch( mode ) {
         case 0: {
            int count = 0;
            try {
               count = items.size();
            } 
            catch( Exception e ) {
            }
            return count;
         }
         default: {
            int count = 0;
            try {
               // Menu mode casts to ArrayList, so a list of another type also yields 0 rows.
               count = ( (ArrayList) items ).size();
            } 
            catch( Exception e ) {
            }
            return count;
         }
      }
   }

}
