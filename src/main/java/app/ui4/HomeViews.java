/*
 * Mutable holder for the home screen's views and layout managers, shared between the fragment and
 * HomeResponseCallback. Fields start null and must be assigned before callbacks write to them.
 */
package app.ui4;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afdhal_fa.imageslider.ImageSlider;

public final class HomeViews {

    public ImageSlider topSlider;

    public TextView headerLabel;
    public TextView footerLabel;

    public TextView seeAllLabel;
    public TextView moreLabel;

    public TextView emptyLabel;

    /**
     * HomeResponseCallback's index 6 shows or hides this container according to the bottom list
     * result.
     */
    public LinearLayout emptyContainer;

    /**
     * HomeResponseCallback writes these lists by index: mainList by default, topSellerList by 0,
     * categoryList by 2, shopList by 3, productList by 4, featuredList by 5 and bottomList by 6.
     */
    public RecyclerView  mainList;
    public RecyclerView  newestList;
    public RecyclerView  viewedList;
    public RecyclerView  blogList;
    public RecyclerView  bottomList;
    public RecyclerView  categoryList;
    public RecyclerView  productList;
    public RecyclerView  featuredList;
    public RecyclerView  shopList;
    public RecyclerView  topSellerList;
    public LinearLayoutManager mainLayout;
    public LinearLayoutManager newestLayout;
    public LinearLayoutManager viewedLayout;
    public LinearLayoutManager blogLayout;
    public LinearLayoutManager topSellerLayout;
    public LinearLayoutManager shopLayout;
    public LinearLayoutManager productLayout;
    public LinearLayoutManager categoryLayout;
    public LinearLayoutManager featuredLayout;
    public LinearLayoutManager bottomLayout;
    public GridLayoutManager gridLayout;

    public ImageSlider bottomSlider;

    public TextView titleText;
    public TextView priceText;
    public TextView subtitleText;
    public TextView countText;
}
