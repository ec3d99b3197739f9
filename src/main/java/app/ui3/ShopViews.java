package app.ui3;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.dialog.LoadingDialog;

/**
 * Holds references to a shop screen's views and helpers so that callbacks can reach them directly.
 * Every field is public and mutable and stays null until assigned.
 */
public final class ShopViews {
    public TextView productNameView;
    public TextView productPriceView;
    public TextView productDiscountView;
    public TextView productStockView;
    public TextView productRatingView;
    public TextView productCountView;
    public TextView productBrandView;
    public TextView productSellerView;
    public TextView productCodeView;
    public TextView productWeightView;
    public TextView productSizeView;
    public TextView productColorView;
    public TextView productDescriptionView;
    public TextView productShippingView;
    public EditText searchEdit;
    public Button submitButton;
    public RatingBar ratingBar;
    public RecyclerView mainList;
    public LinearLayout priceRow;
    public LinearLayout discountRow;
    public LinearLayout stockRow;
    public LinearLayout shippingRow;
    public LinearLayout actionRow;
    public RecyclerView bannerList;
    public RecyclerView categoryList;
    public RecyclerView brandList;
    public RecyclerView sellerList;
    public RecyclerView relatedList;
    public RecyclerView galleryList;
    public RecyclerView optionList;
    public RecyclerView commentList;
    public LinearLayout bannerRow;
    public LinearLayout categoryRow;
    public LinearLayout brandRow;
    public LinearLayout sellerRow;
    public LinearLayout relatedRow;
    public LinearLayout commentRow;
    public CardView infoCard;
    public CardView topCard;
    public CardView galleryCard;
    /**
     * A single loading dialog is shared by whichever requests use this holder.
     */
    public LoadingDialog loadingDialog;
    public TabLayout tabLayout;
    public TextView countView;
    public TextView emptyView;
    /**
     * Layout managers are stored next to the lists here, so the screen code can keep and reuse
     * them.
     */
    public LinearLayoutManager bannerLayoutManager;
    public LinearLayoutManager categoryLayoutManager;
    public LinearLayoutManager brandLayoutManager;
    public LinearLayoutManager sellerLayoutManager;
    public LinearLayoutManager relatedLayoutManager;
    public LinearLayoutManager mainLayoutManager;
    public GridLayoutManager galleryGridManager;
    public GridLayoutManager optionGridManager;
    public GridLayoutManager commentGridManager;
}
