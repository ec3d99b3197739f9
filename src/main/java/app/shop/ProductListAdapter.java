/*
 * Binds ProductModel items into list rows from layout_courselistmodel and offers a quantity sheet
 * for adding a product to the basket. Each row and its add button get a ProductClickListener,
 * which for the add button calls showAddToBasketDialog. That dialog sets maxQuantity and wires
 * ListAddToBasketListener, which reads maxQuantity and writes quantity. Availability is checked
 * before prices are written, so an unorderable row shows a fixed unavailable text instead of a
 * price.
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

public final class ProductListAdapter extends RecyclerView.Adapter {
    /**
     * This is a raw List, and every read casts the element to ProductModel.
     */
    public List products;
    public Context context;
    public View currentView;
    /**
     * Written by showAddToBasketDialog and read by ListAddToBasketListener to choose between the
     * counter and the order_count text.
     */
    public int maxQuantity;
    /**
     * ListAddToBasketListener overwrites this on each add click.
     */
    public int quantity = 0;

    public ProductListAdapter(Context context, List products) {
        try {
            this.context = context;
            this.products = products;
        } catch (Exception e) {}
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup groupView, int i) {
        try {
            currentView = LayoutInflater.from(groupView.getContext()).inflate(R.layout.layout_courselistmodel, groupView, false);
            // Unlike in the grid adapter, a failure loading the animation falls into the same
            // catch and makes this method return null.
            currentView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left));
            return new ProductListViewHolder(currentView);
        } catch (Exception e2) {
            return null;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Because each position is its own view type, rows are only recycled for the same
        // position.
        return position;
    }

    @Override
    public final int getItemCount() {
        try {
            // A null list gives 0 through the catch.
            return this.products.size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductListViewHolder listHolder = (ProductListViewHolder) holder;
        try {
            listHolder.nameView.setText(((ProductModel) this.products.get(position)).getName());
            // A row is orderable when price1 is above 0 and getTedad() is above 0. For example,
            // price1 800 with getTedad() 3 shows both prices and the add button, while getTedad()
            // 0 shows the unavailable text and hides the button.
            boolean hasStock = ((ProductModel) products.get(position)).getPrice1() > 0.0f && ((ProductModel) products.get(position)).getTedad() > 0;
            TextView textView = listHolder.addToBasketButton;
            TextView salePrice = listHolder.salePriceView;
            TextView priceView = listHolder.originalPriceView;
            try {
                if (hasStock) {
                    priceView.setText(PreferenceStore.formatPrice(((ProductModel) this.products.get(position)).getPrice1()));
                    salePrice.setText(PreferenceStore.formatPrice(((ProductModel) this.products.get(position)).getPrice2()));
                    textView.setVisibility(View.VISIBLE);
                } else {
                    priceView.setText("\u0646\u0627\u0645\u0648\u062c\u0648\u062f");
                    textView.setVisibility(View.GONE);
                }
                // A second price above 0 makes the sale view visible again, strikes through the
                // original price and colours the sale price red. Otherwise the sale view is
                // hidden.
                boolean hasDiscount = ((ProductModel) this.products.get(position)).getPrice2() > 0.0f;
                if (!hasDiscount) {
                    salePrice.setVisibility(View.GONE);
                } else {
                    // OR-ing keeps the other paint flags and only adds strike-through.
                    priceView.setPaintFlags(priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    salePrice.setVisibility(View.VISIBLE);
                    priceView.setTextColor(this.context.getResources().getColorStateList(R.color.grey));
                    salePrice.setTextColor(Color.parseColor("#ffcc0000"));
                }
                RequestManager h = Glide.with(this.context);
                StringBuilder sb = new StringBuilder();
                sb.append("https://shop.example/image/");
                // The image URL is the fixed prefix plus getPhoto(). Both caches are skipped, so
                // the image is refetched on every bind.
                sb.append(((ProductModel) this.products.get(position)).getPhoto());
                ((RequestBuilder) ((RequestBuilder) h.load(sb.toString()).skipMemoryCache(true)).diskCacheStrategy(DiskCacheStrategy.NONE)).into(listHolder.productImage);
                int priority = ((ProductModel) this.products.get(position)).getPriority();
                View priorityBadge = listHolder.priorityBadge;
                View priorityContainer = listHolder.priorityLayout;
                try {
                    // Priority 1 shows the container, 2 shows the badge, and anything else hides
                    // both.
                    if (priority == 1) {
                        priorityContainer.setVisibility(View.VISIBLE);
                        priorityBadge.setVisibility(View.GONE);
                        // All three branches set the original price to grey, so its colour does
                        // not depend on priority.
                        priceView.setTextColor(this.context.getResources().getColorStateList(R.color.grey));
                    } else if (((ProductModel) this.products.get(position)).getPriority() == 2) {
                        priorityContainer.setVisibility(View.GONE);
                        priorityBadge.setVisibility(View.VISIBLE);
                        priceView.setTextColor(this.context.getResources().getColorStateList(R.color.grey));
                    } else {
                        priorityContainer.setVisibility(View.GONE);
                        priorityBadge.setVisibility(View.GONE);
                        priceView.setTextColor(this.context.getResources().getColorStateList(R.color.grey));
                    }
                    // The row click uses event 0, which opens the product page. The add button
                    // uses event 1, which opens the quantity sheet or the login screen.
                    listHolder.itemView.setOnClickListener(new ProductClickListener(this, position, 0));
                    textView.setOnClickListener(new ProductClickListener(this, position, 1));
                } catch (Exception e) {}
            } catch (Exception e) {}
        } catch (Exception e) {}
    }

    /**
     * maxQuantity is assigned before validation, so a rejected call still changes what
     * ListAddToBasketListener will read.
     */
    public final void showAddToBasketDialog(String productId, float price, int quantity) {
        Sheet sheet;
        this.maxQuantity = quantity;
        try {
            // Price and quantity must both be above 0. For example, price 300 with quantity 0
            // shows a fixed toast and returns.
            if ((price > 0.0f) && (quantity > 0)) {
                SheetBuilder builder = new SheetBuilder(this.context);
                builder.layout = new FrameSheetContent(R.layout.sheet_quantity_course);
                builder.gravity = 80;
                FrameLayout.LayoutParams params = builder.layoutParams;
                params.gravity = 80;
                // The user may dismiss the sheet.
                builder.cancelable = true;
                params.height = -2;
                sheet = builder.build();
            } else {
                Toast.makeText(context, "\u06a9\u0627\u0644\u0627 \u0646\u0627 \u0645\u0648\u062c\u0648\u062f \u0627\u0633\u062a", Toast.LENGTH_LONG).show();
                return;
            }
        } catch (Exception e) {
            // If building the sheet fails, the method returns silently with nothing shown.
            return;
        }
        View sheetView = sheet.sheetView;
        try {
            ProgressBar progressBar = (ProgressBar) sheetView.findViewById(R.id.progress_bar_sheet);
            HorizontalCounter counter = (HorizontalCounter) sheetView.findViewById(R.id.horizontall_counter);
            EditText quantityText = (EditText) sheetView.findViewById(R.id.countText);
            // Attaches CounterTextWatcher with the counter, the text field and the value 4.
            quantityText.addTextChangedListener(new CounterTextWatcher(counter, quantityText, 4));
            TextView orderCount = (TextView) sheetView.findViewById(R.id.order_count);
            TextView priceView = (TextView) sheetView.findViewById(R.id.text_view_price);
            // When maxQuantity is above 1, the counter is shown with that maximum. For example, 4
            // caps the counter at 4. Otherwise only order_count is shown.
            if (this.maxQuantity > 1) {
                counter.setMaxValue((double) this.maxQuantity);
                counter.setVisibility(View.VISIBLE);
                orderCount.setVisibility(View.GONE);
            } else {
                counter.setVisibility(View.GONE);
                orderCount.setVisibility(View.VISIBLE);
            }
            LinearLayout detailLayout = (LinearLayout) sheetView.findViewById(R.id.linear_view_detail);
            RecyclerView optionsList = (RecyclerView) sheetView.findViewById(R.id.optionsView);
            Button add = (Button) sheetView.findViewById(R.id.button_addtobasket);
            // The listener gets this sheet's counter and order_count, matching the widget made
            // visible above.
            add.setOnClickListener(new ListAddToBasketListener(this, counter, orderCount, productId, sheet));
            // This is reached only if every lookup and the wiring succeeded.
            sheet.show();
        } catch (Exception e) {}
    }
}
