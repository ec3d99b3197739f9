/*
 * Binds lists of ProductModel or CategoryParent entries into one of four row layouts. Every
 * decision is keyed on the viewType field rather than on the type RecyclerView passes in.
 * getItemCount, onCreateViewHolder and onBindViewHolder each switch on that field, so the holder
 * class created in one must match the cast in the other. Images load asynchronously, through Glide
 * for image categories and Picasso for photo rows. Clicks on those rows go to AdapterClickListener
 * with codes 10 and 12.
 */
package app.shop;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.galrolor.dorbedex.Model.CategoryParent;
import com.galrolor.dorbedex.Model.ProductModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;


import androidx.recyclerview.widget.RecyclerView;
import app.settings.PreferenceStore;

/**
 * One adapter class serving four layouts, fixed by viewType at construction: 0 products, 1 text
 * categories, 2 image categories, and anything else photo rows. What state holds depends on
 * viewType: the shared TextView for 1 and a String[10] of colours for 2; products compare each
 * row's model with the row above.
 */
public final class MultiTypeAdapter extends RecyclerView.Adapter {
    public View view;
    /**
     * Fixed for the adapter's whole life, and every switch below reads it, so one instance never
     * mixes layouts.
     */
    public final int viewType;
    /**
     * For viewType 1 the TextView is assigned from outside this class; only the viewType 2
     * constructor creates the colour array.
     */
    public Object state;
    public Context context;
    public List items;

    /**
     * Leaves context and items null until the caller sets the public fields; until then
     * getItemCount returns 0 for types 0 to 2.
     */
    public MultiTypeAdapter(int viewType) {
        super();
        this.viewType = viewType;
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0: {
                try {
                    List items = this.items;
                    return items.size();
                } catch (Exception cause) {
                    return 0;
                }
            }
            case 1: {
                try {
                    ArrayList items = (ArrayList) this.items;
                    return items.size();
                } catch (Exception cause) {
                    return 0;
                }
            }
            case 2: {
                try {
                    List items = this.items;
                    return items.size();
                } catch (Exception cause) {
                    return 0;
                }
            }
            // For photo rows items must be non-null before RecyclerView asks for the count,
            // because this branch has no fallback to 0.
            default:
                List items = this.items;
                return items.size();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        int viewType = this.viewType;
        // Returns the position, so each row is a separate view type; the viewType parameter of
        // onCreateViewHolder then carries a position, which is why creation switches on
        // this.viewType instead.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (viewType) {
            case 0: {
                ProductViewHolder2 productHolder = (ProductViewHolder2) holder;
                List items = this.items;
                boolean sameModel;
                // If the name or model lookup throws, the row is left unbound.
                try {
                    productHolder.nameView.setText(((ProductModel) items.get(position)).getName());
                    // Example: models A, A, B give sameModel false, true, false, so headings show
                    // on rows 0 and 2. Row 0 has no row above and always shows its heading, and
                    // Objects.equals treats two null models as equal.
                    sameModel = position > 0 && java.util.Objects.equals(((ProductModel) items.get(position - 1)).getModel(), ((ProductModel) items.get(position)).getModel());
                } catch (Exception cause) {
                    return;
                }
                TextView modelView = productHolder.modelView;
                try {
                    // The model heading is shown only where it differs from the row above in the list
                    if (!sameModel) {
                        modelView.setText(((ProductModel) items.get(position)).getModel());
                        modelView.setVisibility(View.VISIBLE);
                    } else {
                        // GONE rather than INVISIBLE removes the heading's space, so same-model
                        // rows sit directly under the first one.
                        modelView.setVisibility(View.GONE);
                    }
                    productHolder.descriptionView.setText(((ProductModel) items.get(position)).getDescription());
                } catch (Exception cause) {
                }
                return;
            }
            case 1: {
                TextViewHolder textHolder = (TextViewHolder) holder;
                TextView stockView = (TextView) this.state;
                ArrayList categories = (ArrayList) this.items;
                try {
                    textHolder.textView.setText(((CategoryParent) categories.get(position)).getName());
                    // The name is tested for a fixed substring; on a match both this row's text
                    // and the shared stockView turn red. Nothing here resets stockView, so after
                    // one match it keeps the warning while later rows bind.
                    if (((CategoryParent) categories.get(position)).getName().toString().contains("ناموجود")) {
                        stockView.setText("موجودی رنگ ها بررسی شود");
                        stockView.setTextColor(Color.parseColor("#FF0000"));
                        textHolder.textView.setTextColor(Color.parseColor("#FF0000"));
                    }
                } catch (Exception cause) {
                }
                return;
            }
            case 2: {
                ImageCategoryViewHolder imageCategoryViewHolder = (ImageCategoryViewHolder) holder;
                List items = this.items;
                try {
                    imageCategoryViewHolder.titleView.setText(((CategoryParent) items.get(position)).getName());
                    // Glide is tied to the FragmentActivity's lifecycle; if context is not a
                    // FragmentActivity this cast throws and the row keeps only its title.
                    com.bumptech.glide.RequestManager loader = com.bumptech.glide.Glide.with((FragmentActivity) this.context);
                    // The model's image name is appended to a fixed base path to form the full
                    // URL.
                    String imageUrl = "https://store.example/image/" + ((CategoryParent) items.get(position)).getImage();
                    ImageView imageView = imageCategoryViewHolder.imageView;
                    ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) loader.load(imageUrl).skipMemoryCache(false)).diskCacheStrategy(DiskCacheStrategy.NONE)).into(imageView);
                    // The click listener is attached last, so if anything above throws the row has
                    // no click handler.
                    holder.itemView.setOnClickListener(new AdapterClickListener(this, position, 10));
                } catch (Exception cause) {
                }
                return;
            }
            default: {
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                // There is no try block here: a null items list, an entry that is not a
                // CategoryParent or a holder of another type throws out of onBindViewHolder.
                String imageUrl = "https://store.example/image/" + ((CategoryParent) this.items.get(position)).getPhoto();
                // One drawable serves both roles: shown while loading and when loading fails.
                Picasso.get().load(imageUrl).placeholder(2131232084).error(2131232084).into(imageViewHolder.imageView);
                // In photo rows only the image is clickable, not the whole row.
                imageViewHolder.imageView.setOnClickListener(new AdapterClickListener(this, position, 12));
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageViewHolder imageViewHolder = null;
        View itemview;
        // The switch reads this.viewType because the parameter holds a row position, as set by
        // getItemViewType.
        switch (this.viewType) {
            case 0: {
                ProductViewHolder2 productViewHolder2 = null;
                try {
                    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                    itemview = inflater.inflate(2131558511, parent, false);
                    view = itemview;
                    Context context = this.context;
                    try {
                        Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
                        itemview.startAnimation(animation);
                    } catch (Exception e) {
                    }
                    productViewHolder2 = new ProductViewHolder2(view);
                    TextView nameView = (TextView) view.findViewById(2131363212);
                    productViewHolder2.nameView = nameView;
                    TextView modelView = (TextView) view.findViewById(2131363211);
                    productViewHolder2.modelView = modelView;
                    TextView descriptionView = (TextView) view.findViewById(2131363208);
                    productViewHolder2.descriptionView = descriptionView;
                } catch (Exception e2) {
                }
                // productViewHolder2 stays null if inflation or a lookup throws before it is
                // assigned.
                return productViewHolder2;
            }
            case 1: {
                TextViewHolder textViewHolder = null;
                try {
                    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                    itemview = inflater.inflate(2131558754, parent, false);
                    view = itemview;
                    Context context = this.context;
                    try {
                        Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
                        itemview.startAnimation(animation);
                    } catch (Exception e) {
                    }
                    textViewHolder = new TextViewHolder(view);
                    TextView textView = (TextView) view.findViewById(2131363138);
                    textViewHolder.textView = textView;
                } catch (Exception e2) {
                }
                return textViewHolder;
            }
            case 2: {
                ImageCategoryViewHolder imageCategoryViewHolder = null;
                try {
                    // The ten colours are written again each time a holder is created, with the
                    // same values in the same slots, so repeated creation leaves the array
                    // unchanged. A null state, as with the viewType-only constructor, throws here
                    // and the holder stays null.
                    String[] colors = (String[]) this.state;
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
                    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                    itemview = inflater.inflate(2131558666, parent, false);
                    view = itemview;
                    FragmentActivity fragmentActivity = (FragmentActivity) this.context;
                    // Unlike the other cases this animation has no inner try, so a context that is
                    // not a FragmentActivity makes the whole holder creation fail.
                    Animation animation = AnimationUtils.loadAnimation(fragmentActivity, android.R.anim.slide_in_left);
                    itemview.startAnimation(animation);
                    imageCategoryViewHolder = new ImageCategoryViewHolder(view);
                    TextView titleView = (TextView) view.findViewById(2131363138);
                    imageCategoryViewHolder.titleView = titleView;
                    CardView cardView = (CardView) view.findViewById(2131361835);
                    ImageView imageView = (ImageView) view.findViewById(2131362377);
                    imageCategoryViewHolder.imageView = imageView;
                } catch (Exception e2) {
                }
                return imageCategoryViewHolder;
            }
            default:
                try {
                    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                    itemview = inflater.inflate(2131558641, parent, false);
                    view = itemview;
                    Context context = this.context;
                    try {
                        Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
                        itemview.startAnimation(animation);
                    } catch (Exception e2) {
                    }
                    ImageViewHolder imageViewHolder2 = new ImageViewHolder(view);
                    ImageView imageView = (ImageView) view.findViewById(2131362368);
                    imageViewHolder2.imageView = imageView;
                    imageViewHolder = imageViewHolder2;
                    return imageViewHolder;
                } catch (Exception e2) {
                    return imageViewHolder;
                }
        }
    }


    /**
     * Product list constructor with viewType 0. context and items are assigned before the system
     * service call, so they stay set even if that call throws.
     */
    public MultiTypeAdapter(Context context, List list) {
        super();
        // state stays null; only the viewType 1 and 2 paths read it.
        this.viewType = 0;

        try {
            this.context = context;
            this.items = list;
            Object service = context.getSystemService("layout_inflater");
            LayoutInflater inflater = (LayoutInflater) service;
        } catch (Exception e) {
        }

    }

    /**
     * Image-category constructor with viewType 2; it allocates the ten-slot colour array that
     * onCreateViewHolder fills and keeps the activity as context for Glide and the row animation.
     */
    public MultiTypeAdapter(FragmentActivity fragmentActivity, List items) {
        super();
        this.viewType = 2;
        String[] colors = new String[10];
        this.state = colors;

        try {
            this.context = fragmentActivity;
            this.items = items;
        } catch (Exception e) {
        }

    }
}
