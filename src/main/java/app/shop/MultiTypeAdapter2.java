/*
 * Adapts a raw list of model objects to RecyclerView rows, with one row style chosen for the whole
 * adapter by the viewType given at construction. onCreateViewHolder and onBindViewHolder switch on
 * that same number, so the holder class inflated for a case is the one cast back during binding,
 * and the list elements are cast to the model class that case expects. getItemCount reports the
 * list size, or zero while the list is null. Clicks are handed to listener objects built with this
 * adapter, the row position and a per-case tag. The payment-choice case shares its selected id
 * with other code through AppState.paymentId.
 */
package app.shop;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.settings.PreferenceStore;
import app.state.AppState;
import app.ui3.ActionClickListener;
import app.ui3.DrawerToggleClickListener;

import com.galrolor.dorbedex.Model.AddressViewModel;
import com.galrolor.dorbedex.Model.CategoryParent;
import com.galrolor.dorbedex.Model.CommentViewModel;
import com.galrolor.dorbedex.Model.FaktorViewModel;
import com.galrolor.dorbedex.Model.MessageModel;
import com.galrolor.dorbedex.Model.ProductModel;

import java.util.Date;
import java.util.List;

/**
 * Extends the raw Adapter, so holders arrive typed as RecyclerView.ViewHolder and each bind case
 * casts them to the class its matching create case built; a mismatch throws ClassCastException
 * before any try is entered.
 */
public final class MultiTypeAdapter2 extends RecyclerView.Adapter {

    /**
     * Raw list whose elements are cast per viewType: AddressViewModel for 0, CategoryParent for 1,
     * 2 and 8, CommentViewModel for 3, FaktorViewModel for 4 to 7, 10 and 11, MessageModel for 9,
     * and ProductModel for 12 and every other value.
     */
    public List items;
    /**
     * Used for Glide requests, color resources and slide-in animations; onCreateViewHolder
     * inflates from the parent's context rather than this one.
     */
    public Context context;
    /**
     * Fixed for the adapter's lifetime and read by all three overridden methods, so one instance
     * shows a single row style.
     */
    public final int viewType;

    /**
     * Holds the view most recently inflated in onCreateViewHolder, and every call to it replaces it. The click
     * listeners set in onBindViewHolder are attached to each holder's own itemView instead.
     */
    public View rowView;
    /**
     * Sets only viewType, so context and items stay null until assigned elsewhere. The color
     * lookups in onBindViewHolder throw on a null context, and that branch's catch swallows the exception.
     */
    public MultiTypeAdapter2(int type) {
        this.viewType = type;
    }
    // each position is reported as its own view type
    @Override
    public final int getItemViewType(int position) {
        // The position argument of onCreateViewHolder therefore equals the row's position, but
        // that method ignores it. Because RecyclerView pools recycled holders by view type, a
        // holder built for row 3 is only ever rebound at position 3.
        return position;
    }

    /**
     * Fills one row from items.get(pos). Most cases wrap their setText calls in a try whose catch
     * is empty, so a failure partway leaves the views set before it with new values and the views
     * after it untouched.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // The case numbers here must stay in step with onCreateViewHolder, since each branch casts
        // the holder to the class that method created for the same viewType.
        switch (this.viewType) {
            case 0: {
                // None of this holder's views are looked up in onCreateViewHolder, so binding
                // relies on the holder's constructor having assigned countText and the other
                // fields.
                var h = (ProductViewHolder4) holder;
                var dt = items;
                try {
                    // Every line repeats dt.get(pos) and the cast; an out-of-range position or a
                    // non-address element throws here and the catch drops the remaining four
                    // fields.
                    h.countText.setText(((AddressViewModel) dt.get(pos)).getTelephone());
                    h.priceText.setText(((AddressViewModel) dt.get(pos)).getState());
                    h.nameText.setText(((AddressViewModel) dt.get(pos)).getName());
                    h.codeText.setText(((AddressViewModel) dt.get(pos)).getAddress());
                    h.dateText.setText(((AddressViewModel) dt.get(pos)).getFamily());
                } catch (Exception ex) {
                }
                break;
            }
            case 1: { //category
                var h = (PhotoViewHolder) holder;
                var dt = items;
                int tag = 0;
                try {
                    // Text is set before the image request, so a failing Glide call still leaves
                    // the description shown.
                    h.titleView.setText(((CategoryParent) dt.get(pos)).getDescription());
                    ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.context)
                            .load("https://shop.example/image/" + ((CategoryParent) dt.get(pos)).getPhoto())
                            .skipMemoryCache(true))
                            .diskCacheStrategy(DiskCacheStrategy.NONE))
                            .into(h.imageView);
                    // Attached only after the image request returns, so an exception in
                    // Glide.with, for instance from a null context, skips the click listener for
                    // this row.
                    holder.itemView.setOnClickListener(new AdapterClickListener(this, pos, tag));
                } catch (Exception ex) {
                }
                break;
            }
            case 2: { //picture
                var h = (PictureHolder) holder;
                var dt = items;
                // Passed to the listener as its third argument, distinguishing these clicks from
                // case 1's tag 0.
                int tagCount = 4;
                try {
                    // Uses the category name and getImage, where case 1 uses the description and
                    // getPhoto of the same model class.
                    h.titleView.setText(((CategoryParent) dt.get(pos)).getName());
                    ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.context)
                            .load("https://shop.example/image/" + ((CategoryParent) dt.get(pos)).getImage())
                            .skipMemoryCache(true))
                            .diskCacheStrategy(DiskCacheStrategy.NONE))
                            .into(h.pictureView);
                    // Each bind replaces the row's listener with a new one holding the current
                    // position.
                    holder.itemView.setOnClickListener(new AdapterClickListener(this, pos, tagCount));
                } catch (Exception ex) {
                }
                break;
            }
            case 3: { //rating item
                var h = (RatingItemHolder) holder;
                var dt = items;
                try {
                    // A null first name throws on equals and lands in the catch below, which shows
                    // the author, as an empty first name does.
                    if (!((CommentViewModel) dt.get(pos)).getFirstname().equals("")) {
                        h.titleView.setText(((CommentViewModel) dt.get(pos)).getFirstname() + "-" + ((CommentViewModel) dt.get(pos)).getLastname());
                    } else {
                        h.titleView.setText(((CommentViewModel) dt.get(pos)).getAuthor());
                    }
                } catch (Exception ex) {
                    // This fallback has no try of its own, so a failure here, such as a
                    // non-comment element, propagates out of onBindViewHolder.
                    h.titleView.setText(((CommentViewModel) dt.get(pos)).getAuthor());
                }
                // Bound outside any try, so a failing getText or cast ends the bind with an
                // exception.
                h.descriptionView.setText(((CommentViewModel) dt.get(pos)).getText());
                try {
                    // Any failure from here on skips the remaining steps of this try, leaving the
                    // date view with its previous text.
                    h.ratingBar.setRating(((CommentViewModel) dt.get(pos)).getRating());
                    // Disabling the bar makes it display-only, so the user cannot change the shown
                    // rating.
                    h.ratingBar.setEnabled(false);
                    // Date.parse throws IllegalArgumentException for a string it cannot read; the
                    // empty catch then leaves countView unchanged, unlike case 4, which falls back
                    // to the raw string.
                    Date date = new Date(Date.parse(((CommentViewModel) dt.get(pos)).getDate_added()));
                    h.countView.setText(PreferenceStore.formatTime(date));
                } catch (Exception ex) {

                }
                break;
            }
            case 4: { //detail faktor
                var h = (DetailHolder) holder;
                var dt = items;
                try {
                    // Both prices go through PreferenceStore.formatPrice, the first into dateView
                    // and the second into authorView.
                    h.titleView.setText(((FaktorViewModel) dt.get(pos)).getTitle());
                    h.dateView.setText(PreferenceStore.formatPrice(((FaktorViewModel) dt.get(pos)).getPrice()));
                    h.authorView.setText(PreferenceStore.formatPrice(((FaktorViewModel) dt.get(pos)).getPrice2()));
                    try {
                        // Unparseable dates fall back to the raw string in the catch; that
                        // fallback sits inside the outer try, so its own failures are swallowed
                        // too.
                        Date date = new Date(Date.parse(((FaktorViewModel) dt.get(pos)).getDate()));
                        h.subtitleView.setText(PreferenceStore.formatTime(date));
                    } catch (Exception ex) {
                        h.subtitleView.setText(((FaktorViewModel) dt.get(pos)).getDate());
                    }
                    try {
                        // The description is also tried as a date; text that Date.parse rejects is
                        // shown as it stands.
                        Date date2 = new Date(Date.parse(((FaktorViewModel) dt.get(pos)).getDescription()));
                        h.commentView.setText(PreferenceStore.formatTime(date2));
                    } catch (Exception ex) {
                        h.commentView.setText(((FaktorViewModel) dt.get(pos)).getDescription());
                    }
                } catch (Exception ex) {
                }
                break;
            }
            case 5: {
                var h = (ProductSummaryViewHolder) holder;
                var dt = items;
                int tag = 5;
                try {
                    // The formatted price goes to oldPriceView, the order id to priceView and the
                    // description to stockView, in that order.
                    h.oldPriceView.setText(PreferenceStore.formatPrice(((FaktorViewModel) dt.get(pos)).getPrice()));
                    h.priceView.setText(String.valueOf(((FaktorViewModel) dt.get(pos)).getId()));
                    h.stockView.setText(String.valueOf(((FaktorViewModel) dt.get(pos)).getDescription()));
                    try {
                        // An unreadable date leaves nameView as it was and does not stop the
                        // status and listener steps that follow.
                        Date date = new Date(Date.parse(((FaktorViewModel) dt.get(pos)).getDate()));
                        h.nameView.setText(PreferenceStore.formatTime(date));
                    } catch (Exception ex) {

                    }
                    // Read before the status switch; status ids without a case (for example 0, 4,
                    // 6 or 21) leave countView with whatever text it already held.
                    int stateNumber = ((FaktorViewModel) dt.get(pos)).getOrder_status_id();
                    var cView = h.countView;
                    switch (stateNumber) {
                        case 1:
                            try {
                                // Each status writes a fixed Persian label. A throwing setText
                                // returns from the whole method, which also skips the click
                                // listener set after the switch.
                                cView.setText("در انتظار");
                            } catch (Exception ex) {
                                return;
                            }
                            break;
                        case 2:
                            try {
                                cView.setText("در حال پردازش");
                            } catch (Exception ex) {
                                return;
                            }
                            break;
                        case 3:
                            try {
                                cView.setText("ارسال شده");
                            } catch (Exception ex) {
                                return;
                            }
                            break;
                        // No case exists for status 4, so the numbering jumps from 3 to 5; 6 is
                        // absent as well.
                        case 5:
                            try {
                                cView.setText("کامل شده");
                            } catch (Exception ex) {
                                return;
                            }
                            break;
                        case 7:
                            try {
                                cView.setText("لغو شده");
                            } catch (Exception ex) {
                                return;
                            }
                            break;
                        case 8:
                            try {
                                cView.setText("امتناع شده");
                            } catch (Exception ex) {
                                return;
                            }
                            break;
                        case 9:
                            try {
                                cView.setText("برگشت لغو شده");
                            } catch (Exception ex) {
                                return;
                            }
                            break;
                        case 10:
                            try {
                                cView.setText("ناموفق");
                            } catch (Exception ex) {
                                return;
                            }
                            break;
                        case 11:
                            try {
                                cView.setText("بازپرداخت شده");
                            } catch (Exception ex) {
                                return;
                            }
                            break;
                        case 12:
                            try {
                                cView.setText("برگشت خورده");
                            } catch (Exception ex) {
                                return;
                            }
                            break;
                        case 13:
                            try {
                                cView.setText("وجه برگشت خورده توسط بانک");
                            } catch (Exception ex) {
                                return;
                            }
                            break;
                        case 14:
                            try {
                                // Statuses 13 and 14 show the identical label.
                                cView.setText("وجه برگشت خورده توسط بانک");
                            } catch (Exception ex) {
                                return;
                            }
                            break;
                        case 20:
                            try {
                                cView.setText("تایید شد");
                            } catch (Exception ex) {
                                return;
                            }
                            break;
                        case 22:
                            try {
                                cView.setText("آماده ارسال");
                            } catch (Exception ex) {
                                return;
                            }
                            break;
                    }
                    try {
                        // Tag 5 identifies these rows to the listener; reached only when the
                        // status switch did not return early.
                        holder.itemView.setOnClickListener(new AdapterClickListener(this, pos, tag));
                    } catch (Exception ex) {
                    }
                } catch (Exception ex) {
                }
                break;
            }
            case 6: {
                var h = (LabelValueViewHolder) holder;
                var dt = this.items;
                int tag = 6;
                try {
                    // Uses the same order fields as case 5 but writes them into a different
                    // holder: price into titleView, id into footerView, date into valueView and
                    // status into extraView.
                    h.titleView.setText(PreferenceStore.formatPrice(((FaktorViewModel) dt.get(pos)).getPrice()));
                    h.footerView.setText(String.valueOf(((FaktorViewModel) dt.get(pos)).getId()));
                    try {
                        Date date = new Date(Date.parse(((FaktorViewModel) dt.get(pos)).getDate()));
                        h.valueView.setText(PreferenceStore.formatTime(date));
                    } catch (Exception ex) {
                    }
                    // Same status-to-label table as case 5, so a label change has to be made in
                    // both switches to keep the two lists consistent.
                    int stateNumber = ((FaktorViewModel) dt.get(pos)).getOrder_status_id();
                    var cView = h.extraView;
                    switch (stateNumber) {
                        case 1:
                            try {
                                cView.setText("در انتظار");
                            } catch (Exception ex) {
                                return;
                            }
                            break;
                        case 2:
                            try {
                                cView.setText("در حال پردازش");
                            } catch (Exception ex) {
                                return;
                            }
                            break;
                        case 3:
                            try {
                                cView.setText("ارسال شده");
                            } catch (Exception ex) {
                                return;
                            }
                            break;
                        case 5:
                            try {
                                cView.setText("کامل شده");
                            } catch (Exception ex) {
                                return;
                            }
                            break;
                        case 7:
                            try {
                                cView.setText("لغو شده");
                            } catch (Exception ex) {
                                return;
                            }
                            break;
                        case 8:
                            try {
                                cView.setText("امتناع شده");
                            } catch (Exception ex) {
                                return;
                            }
                            break;
                        case 9:
                            try {
                                cView.setText("برگشت لغو شده");
                            } catch (Exception ex) {
                                return;
                            }
                            break;
                        case 10:
                            try {
                                cView.setText("ناموفق");
                            } catch (Exception ex) {
                                return;
                            }
                            break;
                        case 11:
                            try {
                                cView.setText("بازپرداخت شده");
                            } catch (Exception ex) {
                                return;
                            }
                            break;
                        case 12:
                            try {
                                cView.setText("برگشت خورده");
                            } catch (Exception ex) {
                                return;
                            }
                            break;
                        case 13:
                            try {
                                cView.setText("وجه برگشت خورده توسط بانک");
                            } catch (Exception ex) {
                                return;
                            }
                            break;
                        case 14:
                            try {
                                cView.setText("وجه برگشت خورده توسط بانک");
                            } catch (Exception ex) {
                                return;
                            }
                            break;
                        case 20:
                            try {
                                cView.setText("تایید شد");
                            } catch (Exception ex) {
                                return;
                            }
                            break;
                        case 22:
                            try {
                                cView.setText("آماده ارسال");
                            } catch (Exception ex) {
                                return;
                            }
                            break;
                    }
                    try {
                        // Tag 6 marks these rows; case 10 also passes 6, to a different listener
                        // class.
                        holder.itemView.setOnClickListener(new AdapterClickListener(this, pos, tag));
                    } catch (Exception ex) {
                    }
                } catch (Exception ex) {
                }
                break;
            }
            case 7: { //item of list orders
                var h = (OrderItemViewHolder) holder;
                var dt = items;
                try {
                    // The title field holds the total as text, e.g. "12500" parses to 12500.0 and
                    // is then formatted. A NumberFormatException here also skips the two price
                    // lines after it, since they share this try.
                    h.totalView.setText(PreferenceStore.formatPrice(Float.parseFloat(((FaktorViewModel) dt.get(pos)).getTitle())));
                    h.valueView.setText(PreferenceStore.formatPrice(((FaktorViewModel) dt.get(pos)).getPrice()));
                    h.countView.setText(PreferenceStore.formatPrice(((FaktorViewModel) dt.get(pos)).getPrice2()));
                } catch (Exception ex) {
                }
                try {
                    // Kept in its own try so that a bad total does not block the date. Unparseable
                    // dates show the raw string. That fallback has no try, so a wrong element type
                    // propagates out of onBindViewHolder.
                    Date date = new Date(Date.parse(((FaktorViewModel) dt.get(pos)).getDate()));
                    h.titleView.setText(PreferenceStore.formatTime(date));
                } catch (Exception ex) {
                    h.titleView.setText(((FaktorViewModel) dt.get(pos)).getDate());
                }
                break;
            }
            case 8: { //keyvalue
                var h = (TitleValueViewHolder) holder;
                var dt = items;
                try {
                    // Name and description are shown as a title and value pair; no click listener
                    // is attached for this case.
                    h.titleView.setText(((CategoryParent) dt.get(pos)).getName());
                    h.valueView.setText(((CategoryParent) dt.get(pos)).getDescription());
                } catch (Exception ex) {
                }
                break;
            }
            case 9: { //keyvalue
                var h = (PairTextViewHolder) holder;
                var dt = items;
                try {
                    // Message title and text fill the pair; like case 8, the row gets no click
                    // handling.
                    h.titleView.setText(((MessageModel) dt.get(pos)).getTitle());
                    h.valueView.setText(((MessageModel) dt.get(pos)).getText());
                } catch (Exception ex) {
                }
                break;
            }
            case 10: { //keyvalue
                var h = (DualTextViewHolder) holder;
                var dt = items;
                int tagCount = 6;
                try {
                    // Cleared on every bind, so this row shows only the first text.
                    h.secondView.setText("");
                    h.firstView.setText(((FaktorViewModel) dt.get(pos)).getDescription());
                    // Unlike AdapterClickListener, this listener receives no position, so every
                    // row of this case hands it the same arguments.
                    holder.itemView.setOnClickListener(new ActionClickListener(tagCount, this));
                } catch (Exception ex) {
                }
                break;
            }
            case 11: {
                var h = (PaymentViewHolder) holder;
                var dt = items;
                try {
                    // Description goes to the title and the title to the value view.
                    h.titleView.setText(((FaktorViewModel) dt.get(pos)).getDescription());
                    h.valueView.setText(((FaktorViewModel) dt.get(pos)).getTitle());
                    // Read before the block below may assign it, so the v == 0 check sees the
                    // value from before this bind.
                    var v = AppState.paymentId;
                    CompoundButton rb = h.radioButton;
                    try {
                        // with nothing selected yet, the first bound item becomes the selection
                        if (v == 0) {
                            AppState.paymentId = ((FaktorViewModel) dt.get(pos)).getId();
                            // Checking here is repeated by the comparison below, which checks it
                            // again for the same id.
                            rb.setChecked(true);
                        }
                        // Compares against the possibly just-assigned id, so every row whose id
                        // equals paymentId is checked and all others are unchecked. For example,
                        // with paymentId 0 and a first bound id of 7, paymentId becomes 7 and
                        // only rows with id 7 show checked.
                        if (AppState.paymentId == ((FaktorViewModel) dt.get(pos)).getId()) {
                            rb.setChecked(true);
                        } else {
                            rb.setChecked(false);
                        }
                        // Every row gets a listener constructed with the same argument 2,
                        // independent of position.
                        holder.itemView.setOnClickListener(new DrawerToggleClickListener(2));
                        // Attached after the setChecked calls above, so on a holder's first bind
                        // those calls reach no listener from this method; on a rebind the listener
                        // attached last time is still in place and will see a state change.
                        rb.setOnCheckedChangeListener(new CheckedChangeListener(this, pos, 0));
                    } catch (Exception ex) {
                    }
                } catch (Exception ex) {
                }
                break;
            }
            case 12: {
                ShimmerViewHolder h = (ShimmerViewHolder) holder;
                var dt = this.items;
                try {
                    h.nameView.setText(((ProductModel) dt.get(pos)).getName());
                    // A row counts as available only when both price1 and tedad are positive; e.g.
                    // price1 1000 with tedad 0 shows the fixed unavailable text and hides the
                    // basket button.
                    if (!(((ProductModel) dt.get(pos)).getPrice1() > 0 && ((ProductModel) dt.get(pos)).getTedad() > 0)) {
                        h.originalPriceView.setText("ناموجود");
                        h.addToBasketButton.setVisibility(View.GONE);
                    } else {
                        h.originalPriceView.setText(PreferenceStore.formatPrice(((ProductModel) dt.get(pos)).getPrice1()));
                        h.salePriceView.setText(PreferenceStore.formatPrice(((ProductModel) dt.get(pos)).getPrice2()));
                        h.addToBasketButton.setVisibility(View.VISIBLE);
                    }
                    int priority = ((ProductModel) dt.get(pos)).getPriority();
                    // A positive price2 is treated as a sale price: it becomes visible and the
                    // original price gets a strike-through; with price2 of zero or less the sale
                    // view is hidden.
                    if (((ProductModel) dt.get(pos)).getPrice2() <= 0) {
                        h.salePriceView.setVisibility(View.GONE);
                    } else {
                        // Combines with the existing paint flags by OR, keeping whatever flags the
                        // view already has.
                        h.originalPriceView.setPaintFlags(h.originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        h.salePriceView.setVisibility(View.VISIBLE);
                        // Resolves a color resource through this.context; a null context throws
                        // here and the catch skips the image, priority badges and click listener.
                        h.originalPriceView.setTextColor(this.context.getResources().getColorStateList(2131100735));
                        // The sale price is drawn in a fixed hex color rather than a resource.
                        h.salePriceView.setTextColor(Color.parseColor("#cc0000"));
                    }
                    ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.context)
                            .load("https://shop.example/image/" + ((ProductModel) dt.get(pos)).getPhoto())
                            .skipMemoryCache(true))
                            .diskCacheStrategy(DiskCacheStrategy.NONE))
                            .into(h.productImage);
                    // Priority 1 shows the layout, priority 2 shows the badge, and any other value
                    // hides both; all three branches apply the same color resource to the original
                    // price.
                    if (priority == 1) {
                        h.priorityLayout.setVisibility(View.VISIBLE);
                        h.priorityBadge.setVisibility(View.GONE);
                        h.originalPriceView.setTextColor(this.context.getResources().getColorStateList(2131100735));
                    } else if (((ProductModel) dt.get(pos)).getPriority() == 2) {
                        h.priorityLayout.setVisibility(View.GONE);
                        h.priorityBadge.setVisibility(View.VISIBLE);
                        h.originalPriceView.setTextColor(this.context.getResources().getColorStateList(2131100735));
                    } else {
                        h.priorityLayout.setVisibility(View.GONE);
                        h.priorityBadge.setVisibility(View.GONE);
                        h.originalPriceView.setTextColor(this.context.getResources().getColorStateList(2131100735));
                    }
                    // Runs after the stock check, so the basket button ends up hidden on every
                    // bind; this row has no basket listener, and its click opens the product page.
                    h.addToBasketButton.setVisibility(View.GONE);
                    var v = holder.itemView;
                    // Tag 9 identifies product rows to the listener, which also gets this row's
                    // position.
                    AdapterClickListener filter = new AdapterClickListener(this, pos, 9);
                    v.setOnClickListener(filter);
                } catch (Exception ex) {
                }
                break;
            }
            default: {
                // Reached for any viewType without its own case, including 13 and negative values.
                TextOnlyViewHolder h = (TextOnlyViewHolder) holder;
                var dt = this.items;
                try {
                    h.labelView.setText(((ProductModel) dt.get(pos)).getName());
                    // Stock count is shown as plain text; a tedad of -1 later hides this view.
                    h.extraView.setText(String.valueOf(((ProductModel) dt.get(pos)).getTedad()));

                    // A non-empty description replaces the price in valueView; only an empty one
                    // lets the price logic run.
                    if (((ProductModel) dt.get(pos)).getDescription().equals(""))
                    {
                        // Shows price2 when it is positive, otherwise price1; e.g. price1 1000 and
                        // price2 800 shows the formatted 800.
                        if (((ProductModel) dt.get(pos)).getPrice2() <= 0) {
                            h.valueView.setText(PreferenceStore.formatPrice(((ProductModel) dt.get(pos)).getPrice1()));
                        } else {
                            h.valueView.setText(PreferenceStore.formatPrice(((ProductModel) dt.get(pos)).getPrice2()));
                        }
                    }
                    else
                    {
                        h.valueView.setText(((ProductModel)dt.get(pos)).getDescription());
                    }
                    // Hides the count only for exactly -1; other negative counts stay visible as
                    // numbers.
                    if (((ProductModel) dt.get(pos)).getTedad() == -1)
                        h.extraView.setVisibility(View.GONE);
                } catch (Exception ex) {
                }
                break;
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Every branch returns items.size() or, when that throws as it does on a null list, zero;
        // so a null list yields no rows and no binds.
        switch (this.viewType) {
            case 0: {
                try {
                    return this.items.size();
                } catch (Exception ex) {
                    return 0;
                }
            }
            case 1: { //category
                try {
                    return this.items.size();
                } catch (Exception ex) {
                    return 0;
                }
            }
            case 2: { //picture
                try {
                    return this.items.size();
                } catch (Exception ex) {
                    return 0;
                }
            }
            case 3: { //rating item
                try {
                    return this.items.size();
                } catch (Exception ex) {
                    return 0;
                }
            }
            case 4: { //detail faktor
                try {
                    return this.items.size();
                } catch (Exception ex) {
                    return 0;
                }
            }
            case 5: {
                try {
                    return this.items.size();
                } catch (Exception ex) {
                    return 0;
                }
            }
            case 6: {
                try {
                    return this.items.size();
                } catch (Exception ex) {
                    return 0;
                }
            }
            case 7: { //orders
                try {
                    return this.items.size();
                } catch (Exception ex) {
                    return 0;
                }
            }
            case 8: { //keyvalue
                try {
                    return this.items.size();
                } catch (Exception ex) {
                    return 0;
                }
            }
            case 9: { //keyvalue
                try {
                    return this.items.size();
                } catch (Exception ex) {
                    return 0;
                }
            }
            case 10: { //keyvalue
                try {
                    return this.items.size();
                } catch (Exception ex) {
                    return 0;
                }
            }
            case 11: {
                try {
                    return this.items.size();
                } catch (Exception ex) {
                    return 0;
                }
            }
            case 12: {
                try {
                    return this.items.size();
                } catch (Exception ex) {
                    return 0;
                }
            }
            // Same size-or-zero rule as the numbered cases.
            default:
                try {
                    return this.items.size();
                } catch (Exception ex) {
                    return 0;
                }
        }
    }

    /**
     * Builds a holder for the adapter's single viewType. Any exception in a case is swallowed and
     * control falls through to the final return of null.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        try {
            // Switches on the field, not the type argument, so every row of the adapter gets the
            // same layout.
            switch (this.viewType) {
                case 0: {
                    try {
                        // Inflates from the parent's context with attachToRoot false, so
                        // RecyclerView itself attaches the view; this assignment replaces rowView,
                        // which SetAnimation then reads.
                        rowView = LayoutInflater.from(parent.getContext())
                                .inflate(2131558659, parent, false);
                        try {
                            // Wrapped in its own try so a missing context only drops the slide-in
                            // animation instead of the whole holder.
                            SetAnimation();
                        } catch (Exception ex) {
                        }
                        // This holder's views are not looked up here, unlike case 1, so its
                        // constructor is responsible for them.
                        return new ProductViewHolder4(rowView);
                    } catch (Exception ex) {
                    }
                }
                // Only reached when the case's try failed; the break leads to the null return at
                // the end.
                break;
                case 1: {
                    try {
                        rowView = LayoutInflater.from(parent.getContext())
                                .inflate(2131558660, parent, false);
                        try {
                            SetAnimation();
                        } catch (Exception ex) {
                        }
                        var holder = new PhotoViewHolder(rowView);
                        // View ids are looked up in the freshly inflated row; an id missing from
                        // the layout leaves the field null and the later setText fails inside
                        // bind's try.
                        holder.titleView = rowView.findViewById(2131363162);
                        holder.imageView = rowView.findViewById(2131362416);
                        return holder;
                    } catch (Exception ex) {
                    }
                }
                break;
                case 2: {
                    try {
                        rowView = LayoutInflater.from(parent.getContext())
                                .inflate(2131558520, parent, false);
                        try {
                            SetAnimation();
                        } catch (Exception ex) {
                        }
                        var holder = new PictureHolder(rowView);
                        // Cases 2, 3, 8, 10 and 11 look up the same title id in their own layouts.
                        holder.titleView = rowView.findViewById(2131363138);
                        holder.pictureView = rowView.findViewById(2131362377);
                        return holder;
                    } catch (Exception ex) {
                    }
                }
                break;
                case 3: {
                    try {
                        rowView = LayoutInflater.from(parent.getContext())
                                .inflate(2131558524, parent, false);
                        try {
                            SetAnimation();
                        } catch (Exception ex) {
                        }
                        var holder = new RatingItemHolder(rowView);
                        holder.titleView = rowView.findViewById(2131363138);
                        holder.descriptionView = rowView.findViewById(2131363153);
                        holder.countView = rowView.findViewById(2131363132);
                        // The rating bar is assigned here and set and disabled during bind.
                        holder.ratingBar = rowView.findViewById(2131362828);
                        return holder;
                    } catch (Exception ex) {
                    }
                }
                break;
                case 4: {
                    try {
                        rowView = LayoutInflater.from(parent.getContext())
                                .inflate(2131558530, parent, false);
                        try {
                            SetAnimation();
                        } catch (Exception ex) {
                        }
                        // No views are looked up for this holder or for cases 5, 7 and 12 either,
                        // so bind depends on their constructors.
                        return new DetailHolder(rowView);
                    } catch (Exception ex) {
                    }
                }
                break;
                case 5: {
                    try {
                        rowView = LayoutInflater.from(parent.getContext())
                                .inflate(2131558573, parent, false);
                        try {
                            SetAnimation();
                        } catch (Exception ex) {
                        }
                        return new ProductSummaryViewHolder(rowView);
                    } catch (Exception ex) {
                    }
                    break;
                }
                case 6: {
                    try {
                        rowView = LayoutInflater.from(parent.getContext())
                                .inflate(2131558574, parent, false);
                        try {
                            SetAnimation();
                        } catch (Exception ex) {
                        }
                        var holder = new LabelValueViewHolder(rowView);
                        // Four views are assigned here, matching the four the case 6 bind writes.
                        holder.valueView = rowView.findViewById(2131363132);
                        holder.footerView = rowView.findViewById(2131363143);
                        holder.titleView = rowView.findViewById(2131363145);
                        holder.extraView = rowView.findViewById(2131363011);
                        return holder;
                    } catch (Exception ex) {
                    }
                    break;
                }
                case 7: {
                    try {
                        rowView = LayoutInflater.from(parent.getContext())
                                .inflate(2131558662, parent, false);
                        try {
                            SetAnimation();
                        } catch (Exception ex) {
                        }
                        return new OrderItemViewHolder(rowView);
                    } catch (Exception ex) {
                    }
                }
                break;
                case 8: {
                    try {
                        rowView = LayoutInflater.from(parent.getContext())
                                .inflate(2131558614, parent, false);
                        try {
                            SetAnimation();
                        } catch (Exception ex) {
                        }
                        var holder = new TitleValueViewHolder(rowView);
                        holder.titleView = rowView.findViewById(2131363138);
                        holder.valueView = rowView.findViewById(2131363136);
                        return holder;
                    } catch (Exception ex) {
                    }
                }
                break;
                case 9: {
                    try {
                        rowView = LayoutInflater.from(parent.getContext())
                                .inflate(2131558653, parent, false);
                        try {
                            SetAnimation();
                        } catch (Exception ex) {
                        }
                        var holder = new PairTextViewHolder(rowView);
                        // Only the title and value fields are stored on the holder, and those are
                        // the two the case 9 bind writes.
                        holder.titleView = rowView.findViewById(2131363091);
                        holder.valueView = rowView.findViewById(2131363086);
                        TextView footerView = (TextView) rowView.findViewById(2131363080);
                        LinearLayout lineLayout = (LinearLayout) rowView.findViewById(2131362106);
                        return holder;
                    } catch (Exception ex) {
                    }
                }
                break;
                case 10: {
                    try {
                        rowView = LayoutInflater.from(parent.getContext())
                                .inflate(2131558614, parent, false);
                        // Starts the animation with this.context directly and outside a nested
                        // try, so a null context makes this case fall into the catch and end at
                        // the null return.
                        rowView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left));
                        var holder = new DualTextViewHolder(rowView);
                        // Uses the same layout and ids as case 8 but stores them under a different
                        // holder class with first and second fields.
                        holder.firstView = rowView.findViewById(2131363138);
                        holder.secondView = rowView.findViewById(2131363136);
                        return holder;
                    } catch (Exception ex) {
                    }
                }
                break;
                case 11: {
                    try {
                        rowView = LayoutInflater.from(parent.getContext())
                                .inflate(2131558787, parent, false);
                        try {
                            SetAnimation();
                        } catch (Exception ex) {
                        }
                        var holder = new PaymentViewHolder(rowView);
                        // A cast failure, if the view is not an AppCompatRadioButton, is caught
                        // and the method returns null.
                        holder.radioButton = (AppCompatRadioButton) rowView.findViewById(2131361854);
                        holder.titleView = rowView.findViewById(2131363138);
                        holder.valueView = rowView.findViewById(2131363136);
                        return holder;
                    } catch (Exception ex) {
                    }
                }
                break;
                case 12: {
                    try {
                        rowView = LayoutInflater.from(parent.getContext())
                                .inflate(2131558758, parent, false);
                        // As in case 10, a failing animation abandons the holder rather than only
                        // the animation.
                        rowView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left));
                        return new ShimmerViewHolder(rowView);
                    } catch (Exception ex) {
                    }
                }
                break;
                default: {
                    try {
                        rowView = LayoutInflater.from(parent.getContext())
                                .inflate(2131558772, parent, false);
                        try {
                            SetAnimation();
                        } catch (Exception ex) {
                        }
                        var holder = new TextOnlyViewHolder(rowView);
                        // The three lookups fill the fields that the default bind writes: label,
                        // value and extra count.
                        holder.labelView = rowView.findViewById(2131363212);
                        holder.valueView = rowView.findViewById(2131363215);
                        holder.extraView = rowView.findViewById(2131363221);
                        return holder;
                    } catch (Exception ex) {
                    }
                }
            }
        } catch (Exception ex) {
        }
        // Reached whenever a case threw or broke out without returning a holder.
        return null;
    }

    /**
     * Stores the context and list for every viewType. The assignments come before the
     * system-service lookup, so in the wrapped cases a null context still leaves both fields set.
     */
    public MultiTypeAdapter2(Context c, List data, int type) {
        viewType = type;
        switch (this.viewType) {
            case 0: {
                try {
                    this.context = c;
                    this.items = data;
                    LayoutInflater inflater = (LayoutInflater) c
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                } catch (Exception ex) {
                }
                break;
            }
            case 1: {
                try {
                    this.context = c;
                    this.items = data;
                    LayoutInflater inflater = (LayoutInflater) c
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                } catch (Exception ex) {
                }
                break;
            }
            // Cases 5 and 6 have no try, so a null context throws from getSystemService out of the
            // constructor, after both fields were assigned.
            case 5: {
                this.context = c;
                this.items = data;
                LayoutInflater inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                break;
            }
            case 6: {
                this.context = c;
                this.items = data;
                LayoutInflater inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                break;
            }
            case 8: {
                try {
                    this.context = c;
                    this.items = data;
                    LayoutInflater inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                } catch (Exception ex) {

                }
                break;
            }
            // The only case that stores the fields without asking for the inflater service.
            case 12: {
                try {
                    this.context = c;
                    this.items = data;
                } catch (Exception ex) {

                }
                break;
            }
            // Does the same work as the default branch.
            case 13: {
                try {
                    this.context = c;
                    this.items = data;
                    LayoutInflater inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                } catch (Exception ex) {

                }
                break;
            }
            default: {
                try {
                    this.context = c;
                    this.items = data;
                    LayoutInflater inflater = (LayoutInflater) c
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                } catch (Exception ex) {
                }
                break;
            }
        }
    }

    /**
     * Slides in the view most recently inflated by onCreateViewHolder, using this.context. Any
     * failure, such as a null context, is swallowed, so rows then appear without animation.
     */
    private void SetAnimation() {
        try {
            // Depends on rowView having just been assigned by the caller, which every calling case
            // does on the line before.
            rowView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left));
        } catch (Exception ex) {
        }
    }

}
