/*
 * Shows a list of ProductModel items as product cards and runs the first step of adding one to the
 * cart. onBindViewHolder fills each card's name, prices, image and priority sticker, then attaches
 * ProductActionListener instances for opening the product, adding it to the cart and the delete
 * confirmation. addToCart, called from those listeners, records the stock count in maxQuantity and
 * opens a bottom sheet. The sheet's button runs AddBasketClickListener, which reads maxQuantity
 * and writes the chosen amount into quantity, so addToCart must run before that button is pressed.
 */
package app.shop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.gildaswise.horizontalcounter.HorizontalCounter;
import com.galrolor.dorbedex.R;
import com.galrolor.dorbedex.Model.ProductModel;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.settings.PreferenceStore;
import app.sheet.FrameSheetContent;
import app.sheet.Sheet;
import app.sheet.SheetBuilder;
import app.ui3.CounterTextWatcher;

public final class ProductAdapter extends RecyclerView.Adapter
{
    public Context context;
    public List products;
    /**
     * The chosen amount, written by AddBasketClickListener each time its button is clicked.
     */
    public int quantity = 0;
    /**
     * The card view most recently inflated by onCreateViewHolder.
     */
    public View currentView;
    /**
     * The stock count passed to the last addToCart call; a value above 1 means the quantity comes
     * from the counter and not from the text view.
     */
    public int maxQuantity;

    public ProductAdapter(Context context, List list)
    {
        try
        {
            this.context = context;
            products = list;
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } catch (Exception ignored)
        {
        }
    }

    @Override
    public final int getItemCount()
    {
        try
        {
            return products.size();
        } catch (Exception e)
        {
            return 0;
        }
    }

    @Override
    public final int getItemViewType(int i)
    {
        // Each position gets its own view type, so a holder is reused only for the same position;
        // onCreateViewHolder ignores the value.
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        // Each try block below returns on failure, so an error while filling the text or the image
        // skips everything after it, including the click listeners.
        ProductViewHolder productViewHolder = (ProductViewHolder) viewHolder;
        List list = products;
        TextView textView;
        try
        {
            textView = productViewHolder.nameView;
        } catch (Exception e)
        {
            return;
        }

        TextView oldPriceView = productViewHolder.oldPriceView;
        TextView priceView = productViewHolder.priceView;
        float price2;
        try
        {
            textView.setText(((ProductModel) list.get(position)).getName());
            // priceView shows price1 and oldPriceView shows price2, both formatted by
            // PreferenceStore.formatPrice.
            priceView.setText(PreferenceStore.formatPrice(Float.valueOf(((ProductModel) list.get(position)).getPrice1())));
            oldPriceView.setText(PreferenceStore.formatPrice(Float.valueOf(((ProductModel) list.get(position)).getPrice2())));
            price2 = ((ProductModel) list.get(position)).getPrice2();
        } catch (Exception e)
        {
            return;
        }
        Context context = this.context;
        int priority;
        try
        {
            // A positive price2 strikes through price1 and shows price2 in red. For example,
            // price1 120000 with price2 99000 shows 120000 struck through next to 99000. With
            // price2 at 0 or below, the second price is hidden.
            if (price2 <= 0.0f)
            {
                oldPriceView.setVisibility(View.GONE);
            } else
            {
                priceView.setPaintFlags(priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                priceView.setTextColor(context.getResources().getColorStateList(2131100735));
                oldPriceView.setTextColor(Color.parseColor("#ffcc0000"));
            }
            // A price1 of 0 or below, or a stock count of 0 or below, replaces the price text with
            // a fixed message.
            if (((ProductModel) list.get(position)).getPrice1() <= 0.0f || ((ProductModel) list.get(position)).getTedad() <= 0)
            {
                priceView.setText("\u0646\u0627\u0645\u0648\u062c\u0648\u062f");
            }
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);
            String imageUrl = "https://shop.example/image/" + ((ProductModel) list.get(position)).getPhoto();
            ImageView imageView = productViewHolder.imageView;
            // Both the memory cache and the disk cache are skipped, so Glide fetches the image
            // again on every bind.
            com.bumptech.glide.RequestBuilder requestBuilder = (com.bumptech.glide.RequestBuilder) requestManager.load(imageUrl).skipMemoryCache(true);
            ((com.bumptech.glide.RequestBuilder) requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE)).into(imageView);
            priority = ((ProductModel) list.get(position)).getPriority();
        } catch (Exception e)
        {
            return;
        }

        View badgeView = productViewHolder.priorityBadge;
        View frameView = productViewHolder.priorityFrame;
        try
        {
            // Priority 1 shows the frame sticker, 2 shows the badge, and any other value hides
            // both.
            if (priority == 1)
            {
                frameView.setVisibility(View.VISIBLE);
                badgeView.setVisibility(View.GONE);
            } else if (((ProductModel) list.get(position)).getPriority() == 2)
            {
                frameView.setVisibility(View.GONE);
                badgeView.setVisibility(View.VISIBLE);
            } else
            {
                frameView.setVisibility(View.GONE);
                badgeView.setVisibility(View.GONE);
            }

            // Codes 0, 1 and 2 select ProductActionListener's open, add-to-cart and confirmation
            // branches.
            viewHolder.itemView.setOnClickListener(new ProductActionListener(this, position, 0));

            TextView addToCartButton = productViewHolder.addToCartButton;
            addToCartButton.setOnClickListener(new ProductActionListener(this, position, 1));

            TextView deleteButton = productViewHolder.deleteButton;
            deleteButton.setOnClickListener(new ProductActionListener(this, position, 2));
        } catch (Exception ignored)
        {
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        try
        {
            // Any inflation failure makes the method return null; a failed slide-in animation
            // still returns the holder.
            currentView = LayoutInflater.from(viewGroup.getContext()).inflate(2131558575, viewGroup, false);
            try
            {
                currentView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left));
            } catch (Exception ignored)
            {
            }
            return new ProductViewHolder(currentView);
        } catch (Exception ignored)
        {
        }
        return null;
    }

    public final void addToCart(String productId, float price, int count)
    {
        try
        {
            // Stored before validation, so maxQuantity holds the count even when the product is
            // rejected below.
            maxQuantity = count;
        } catch (Exception e)
        {
            return;
        }

        Context ctx = context;
        Sheet sheet;
        try
        {
            // Written as !(price > 0), so a NaN price is rejected too; a rejected product shows a
            // toast and opens no sheet.
            if (!(price > 0.0f) || count <= 0)
            {
                Toast.makeText(ctx, "\u06a9\u0627\u0644\u0627 \u0646\u0627 \u0645\u0648\u062c\u0648\u062f \u0627\u0633\u062a", Toast.LENGTH_LONG).show();
                return;
            }

            // Builds a cancelable sheet from the quantity layout, anchored to the bottom, with a
            // height that wraps its content.
            SheetBuilder dialogPlus = new SheetBuilder(ctx);
            dialogPlus.layout = new FrameSheetContent(R.layout.sheet_quantity_color);
            dialogPlus.gravity = Gravity.BOTTOM;
            ((FrameLayout.LayoutParams) dialogPlus.layoutParams).gravity = Gravity.BOTTOM;
            dialogPlus.cancelable = true;
            ((FrameLayout.LayoutParams) dialogPlus.layoutParams).height = ViewGroup.LayoutParams.WRAP_CONTENT;
            sheet = dialogPlus.build();
        } catch (Exception e)
        {
            return;
        }

        View view = sheet.sheetView;
        try
        {
            ProgressBar progressBar = view.findViewById(R.id.loadshopcart1);

            HorizontalCounter horizontalCounter = view.findViewById(R.id.counter);
            EditText emptyText = view.findViewById(R.id.pprice);
            // CounterTextWatcher links the edit text to the counter, with code 2.
            emptyText.addTextChangedListener(new CounterTextWatcher(horizontalCounter, emptyText, 2));

            TextView priceText = view.findViewById(R.id.pprimari);
            TextView tarahiPrimaryText = view.findViewById(R.id.ptarahiprimari);

            // Uses the same threshold that AddBasketClickListener checks. Count 5 shows the
            // counter capped at 5, and the value is read from it. Count 1 hides the counter, and
            // the value is parsed from the text view.
            if (count > 1)
            {
                horizontalCounter.setMaxValue((double) count);
                horizontalCounter.setVisibility(View.VISIBLE);
                priceText.setVisibility(View.GONE);
            } else
            {
                horizontalCounter.setVisibility(View.GONE);
                priceText.setVisibility(View.VISIBLE);
            }
            LinearLayout colorLayout = view.findViewById(R.id.layureTarah);
            RecyclerView recyclerView = view.findViewById(R.id.recyclerColor);

            ((Button) view.findViewById(R.id.btn_plusminusprimar)).setOnClickListener(new AddBasketClickListener(this, horizontalCounter, priceText, productId, sheet));
            // Shown only after the confirm button has its AddBasketClickListener, which gets this
            // adapter, the counter, the text view, the product id and the sheet.
            sheet.show();
        } catch (Exception ignored)
        {
        }
    }
}
