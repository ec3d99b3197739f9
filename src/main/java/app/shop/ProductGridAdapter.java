/*
 * Binds ProductModel items into grid cells inflated from layout_coursemodel. Each cell shows the
 * name, two prices, an unavailable state, a Glide-loaded image and a priority marker, and both the
 * cell and its add button get click listeners. showAddToBasketDialog opens a quantity sheet and
 * wires its button to GridAddToBasketListener. maxQuantity and quantity are shared with that
 * listener: the dialog writes maxQuantity, and the listener reads it and writes quantity. Most
 * steps sit in try blocks that discard exceptions, so a failure leaves a cell partly bound instead
 * of crashing.
 */
package app.shop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.gildaswise.horizontalcounter.HorizontalCounter;
import com.galrolor.dorbedex.Model.ProductModel;
import com.galrolor.dorbedex.R;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.settings.PreferenceStore;
import app.sheet.FrameSheetContent;
import app.sheet.Sheet;
import app.sheet.SheetBuilder;
import app.ui3.CounterTextWatcher;

public final class ProductGridAdapter extends RecyclerView.Adapter {
    /**
     * This is a raw List, and each access casts the element to ProductModel. A non-ProductModel
     * entry therefore throws during bind, and the catch swallows it.
     */
    public List products;
    /**
     * Set by showAddToBasketDialog from the product's getTedad() value. It decides both the
     * counter's maximum and which quantity widget the listener reads.
     */
    public int maxQuantity;
    /**
     * GridAddToBasketListener writes this on each add click.
     */
    public int quantity = 0;
    /**
     * Holds only the most recently inflated cell, because each onCreateViewHolder call overwrites
     * it.
     */
    public View currentView;
    public Context context;

    public ProductGridAdapter(Context context, List products) {
        try {
            this.context = context;
            this.products = products;
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } catch (Exception e) {}
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup groupView, int i) {
        ProductGridViewHolder gridViewHolder = null;
        try {
            // Passing attachToRoot false means only the layout params come from the parent, and
            // RecyclerView itself adds the view.
            this.currentView = LayoutInflater.from(groupView.getContext()).inflate(R.layout.layout_coursemodel, groupView, false);
            try {
                // An animation failure is ignored here, so the holder is still created.
                this.currentView.startAnimation(AnimationUtils.loadAnimation(this.context, android.R.anim.slide_in_left));
            } catch (Exception e) {}
            gridViewHolder = new ProductGridViewHolder(this.currentView);
        } catch (Exception e2) {}
        // Returns null if inflation or holder construction threw.
        return gridViewHolder;
    }

    @Override
    public final int getItemViewType(int position) {
        // Using the position as the view type gives every position its own pool, so a holder is
        // only ever reused for the same position.
        return position;
    }

    @Override
    public final int getItemCount() {
        try {
            // A null products list makes size() throw, and the catch turns that into 0 items.
            return this.products.size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductGridViewHolder viewHolder = (ProductGridViewHolder) holder;
        try {
            TextView textView = viewHolder.nameView;
            TextView salePrice = viewHolder.salePriceView;
            TextView originalPrice = viewHolder.originalPriceView;
            try {
                textView.setText(((ProductModel) this.products.get(position)).getName());
                // From here on, textView refers to the original-price view. The strike-through and
                // the unavailable text below therefore change that view, not the name.
                textView = originalPrice;
                originalPrice.setText(PreferenceStore.formatPrice(((ProductModel) this.products.get(position)).getPrice1()));
                salePrice.setText(PreferenceStore.formatPrice(((ProductModel) this.products.get(position)).getPrice2()));
                // A sale price above 0 strikes through and greys the original price and colours
                // the sale price red. Otherwise the sale view is hidden.
                boolean hasDiscount = ((ProductModel) this.products.get(position)).getPrice2() > 0.0f;
                if (!hasDiscount) {
                    salePrice.setVisibility(View.GONE);
                } else {
                    // OR-ing keeps the existing paint flags and adds strike-through.
                    textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    textView.setTextColor(this.context.getResources().getColorStateList(R.color.grey));
                    salePrice.setTextColor(Color.parseColor("#ffcc0000"));
                }
                boolean inStock = ((ProductModel) this.products.get(position)).getPrice1() > 0.0f;
                TextView addToBasket = viewHolder.addToBasketButton;
                // The product is unavailable when price1 is 0 or less or getTedad() is 0 or less.
                // For example, price1 500 with getTedad() 0 puts the fixed unavailable text into
                // the original-price view and hides the add button.
                if (!inStock || ((ProductModel) this.products.get(position)).getTedad() <= 0) {
                    textView.setText("\u0646\u0627\u0645\u0648\u062c\u0648\u062f");
                    addToBasket.setVisibility(View.GONE);
                }
                RequestManager h = Glide.with(this.context);
                StringBuilder sb = new StringBuilder();
                sb.append("https://shop.example/image/");
                // The URL is the fixed prefix plus getPhoto(). The load skips both the memory and
                // disk caches, so every bind fetches the image again.
                sb.append(((ProductModel) this.products.get(position)).getPhoto());
                ((RequestBuilder) ((RequestBuilder) h.load(sb.toString()).skipMemoryCache(true)).diskCacheStrategy(DiskCacheStrategy.NONE)).into(viewHolder.productImage);

                // Priority 1 shows the container, 2 shows the badge, and any other value hides
                // both.
                int priority = ((ProductModel) this.products.get(position)).getPriority();
                FrameLayout priorityContainer = viewHolder.priorityLayout;
                TextView priorityBadge = viewHolder.priorityBadge;
                try {
                    if (priority == 1) {
                        priorityContainer.setVisibility(View.VISIBLE);
                        priorityBadge.setVisibility(View.GONE);
                    } else if (((ProductModel) this.products.get(position)).getPriority() == 2) {
                        priorityContainer.setVisibility(View.GONE);
                        priorityBadge.setVisibility(View.VISIBLE);
                    } else {
                        priorityContainer.setVisibility(View.GONE);
                        priorityBadge.setVisibility(View.GONE);
                    }
                    // Repeats the availability test and sets the add button's visibility in both
                    // directions.
                    boolean canOrder = ((ProductModel) this.products.get(position)).getPrice1() > 0.0f && ((ProductModel) this.products.get(position)).getTedad() > 0;
                    if (!canOrder) {
                        addToBasket.setVisibility(View.GONE);
                    } else {
                        addToBasket.setVisibility(View.VISIBLE);
                    }
                    // The cell click uses event 0 and the add button uses event 1. Both capture
                    // the position at bind time.
                    holder.itemView.setOnClickListener(new ProductDetailListener(this, position, 0));
                    addToBasket.setOnClickListener(new ProductDetailListener(this, position, 1));
                } catch (Exception e) {}
            } catch (Exception e2) {}
        } catch (Exception e2) {}
    }

    /**
     * Stores quantity in maxQuantity before any check, so even a rejected call changes the field
     * that GridAddToBasketListener reads.
     */
    public final void showAddToBasketDialog(String productId, float price, int quantity) {
        Sheet sheet;
        this.maxQuantity = quantity;
        try {
            // Both values must be positive. For example, price 0 or quantity 0 shows a fixed toast
            // and returns without building a sheet.
            if ((price > 0.0f) && (quantity > 0)) {
                SheetBuilder builder = new SheetBuilder(this.context);
                builder.layout = new FrameSheetContent(R.layout.sheet_quantity_course);
                builder.gravity = 80;
                FrameLayout.LayoutParams params = builder.layoutParams;
                params.gravity = 80;
                // The user can dismiss the sheet without adding anything.
                builder.cancelable = true;
                params.height = -2;
                sheet = builder.build();
            } else {
                Toast.makeText(context, "\u06a9\u0627\u0644\u0627 \u0646\u0627 \u0645\u0648\u062c\u0648\u062f \u0627\u0633\u062a", Toast.LENGTH_LONG).show();
                return;
            }
        } catch (Exception e) {
            // Any failure while building the sheet ends the call silently, with nothing shown.
            return;
        }
        View sheetView = sheet.sheetView;
        try {
            ProgressBar progressBar = (ProgressBar) sheetView.findViewById(R.id.progress_bar_sheet);
            HorizontalCounter counter = (HorizontalCounter) sheetView.findViewById(R.id.horizontall_counter);
            LinearLayout linearLayoutDetail = (LinearLayout) sheetView.findViewById(R.id.linear_view_detail);
            EditText quantityText = (EditText) sheetView.findViewById(R.id.countText);
            // Attaches CounterTextWatcher to the text field, passing the counter, the field and
            // the value 3. ProductListAdapter passes 4 here.
            quantityText.addTextChangedListener(new CounterTextWatcher(counter, quantityText, 3));
            TextView orderCount = (TextView) sheetView.findViewById(R.id.order_count);
            TextView priceView = (TextView) sheetView.findViewById(R.id.text_view_price);
            // With maxQuantity 5 the counter is shown and capped at 5. With 1 the counter is
            // hidden and order_count is shown, which the listener then parses.
            if (this.maxQuantity > 1) {
                counter.setMaxValue((double) this.maxQuantity);
                counter.setVisibility(View.VISIBLE);
                orderCount.setVisibility(View.GONE);
            } else {
                counter.setVisibility(View.GONE);
                orderCount.setVisibility(View.VISIBLE);
            }
            RecyclerView optionsList = (RecyclerView) sheetView.findViewById(R.id.optionsView);
            Button add = (Button) sheetView.findViewById(R.id.button_addtobasket);
            // The listener receives this sheet's counter and order_count views, so it reads
            // whichever one the branch above made visible.
            add.setOnClickListener(new GridAddToBasketListener(this, counter, orderCount, productId, sheet));
            // The sheet is shown only after the button is wired. An exception in the lookups above
            // skips the show entirely.
            sheet.show();
        } catch (Exception e) {}
    }
}
