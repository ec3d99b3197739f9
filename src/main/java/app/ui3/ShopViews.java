package app.ui3;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import dialogs.LoadingDialog;

/**
 * Plain holder of view references for the product and shop screens: text views, rating bars,
 * layouts, card views, recycler views with their layout managers, a tab layout, an empty-state
 * image and a loading dialog. It has no constructor or logic of its own. All fields are public and
 * start as null, so the owning screen must assign each before it is used.
 */
public final class ShopViews {
    public TextView tv_ProductName;
    public TextView tv_ProductPrice;
    public TextView tv_percent;
    public TextView tv_Producttag;
    public TextView tv_title_rate;
    public TextView tv_ProductCount;
    public TextView txt_brand;
    public TextView tv_ProductColor;
    public TextView tv_ProductCod;
    public TextView txt_weight;
    public TextView txt_size;
    public TextView txt_count;
    public TextView txt_details;
    public TextView txt_freeshipping;
    public TextView sendcomment;
    public EditText edt_phone_reg;
    public RatingBar ratingbar;
    public RatingBar ratingcomment;
    /**
     * Lists such as this one are not paired with a layout manager here; which manager goes with
     * which list is decided wherever they are attached.
     */
    public RecyclerView top_list;
    public LinearLayout ly_price;
    public LinearLayout ly_discount;
    public LinearLayout ly_discount1;
    public LinearLayout ly_percent;
    public LinearLayout ly_btn_cart;
    public LinearLayout ly_btn_buy;
    public LinearLayout ly_ProductSeller;
    public LinearLayout ly_cat;
    public LinearLayout ly_shop;
    public LinearLayout ly_title_rate;
    public LinearLayout lv_wallet_insert_layout;
    public RecyclerView banner_list;
    public RecyclerView cat_list;
    public RecyclerView brand_list;
    public RecyclerView seller_list;
    public RecyclerView related_list;
    public RecyclerView user_list;
    public RecyclerView list;
    public RecyclerView comment_list;
    public CardView cardv_headersingleproduct;
    public CardView cardv_itemsingleproduct;
    public CardView cardv_commentsingleproduct;
    /**
     * Typed as LoadingDialog, so holders of this class can cancel it without a cast.
     */
    public LoadingDialog loadingDialog;
    public TabLayout tabLayout;
    public ImageView imgEmptyView;
    /**
     * Each list needs its own manager field, because a RecyclerView layout manager can be attached
     * to only one RecyclerView at a time.
     */
    public LinearLayoutManager bannerLayoutManager;
    public LinearLayoutManager catLayoutManager;
    public LinearLayoutManager brandLayoutManager;
    public LinearLayoutManager sellerLayoutManager;
    public LinearLayoutManager airlineLayoutManager;
    public LinearLayoutManager userLayoutManager;
    /**
     * The grid managers are kept separate from the linear ones above. GridLayoutManager extends
     * LinearLayoutManager, so the linear fields could also hold grids.
     */
    public GridLayoutManager mainLayoutManager;
    public GridLayoutManager listLayoutManager;
    public GridLayoutManager commentLayoutManager;
}
