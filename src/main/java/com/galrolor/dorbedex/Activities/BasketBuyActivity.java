/*
 * Runs the shopping basket screen: three tabs, a vertical basket list with checkout text and a
 * total, a horizontal related-products list, and pull-to-refresh. Its layout is inflated into the
 * static frame container on ResponseCallback. Its menu items are kept in ResponseCallback's static
 * fields, so the basket badge can be redrawn later. Each load method builds its own Retrofit
 * client and sends the password and the saved token in a PassViewModel. The response goes
 * asynchronously to a BasketBuyCallback built with this activity and a code: loadProductBasket
 * uses 3, loadRelatedProducts 2, loadFavorites 1 and checkBasket 4.
 */
package com.galrolor.dorbedex.Activities;

import app.dorbedex.listeners.ClickHandler;

import tabs.TabSelectedListener;

import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;

import holders.BasketBuyViews;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.settings.PreferenceStore;

import app.ui3.ResponseCallback;
import app.ui3.BasketBuyCallback;

import dialogs.LoadingDialog;

public class BasketBuyActivity extends ParentActivity {


    /**
     * Filled in onCreate and read by every load method for its loading dialog, so none of them can
     * run before onCreate has set it.
     */
    public BasketBuyViews views;
    public int mode=0,index;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {


            // Views are added to the shared frame container instead of through setContentView, and
            // the findViewById calls below rely on this inflation having happened first.
            getLayoutInflater().inflate(R.layout.basket_buy, ResponseCallback.frameContainer);
            // The shared basket counter is reset to zero before addBasketCount is called with 0
            // further down.
            ParentActivity.basketCount=0;

            views=new BasketBuyViews(1);

            // Tabs are added in a fixed order, so tab positions 0, 1 and 2 map to these three
            // labels; anything acting on a selected position depends on this order.
            views.tabLayout=(TabLayout) findViewById(R.id.tabLayout);
            ((TabLayout) views.tabLayout).addTab(((TabLayout) views.tabLayout).newTab().setText("سبد خرید"));
            ((TabLayout) views.tabLayout).addTab(((TabLayout) views.tabLayout).newTab().setText("محصولات پیشنهادی"));
            ((TabLayout) views.tabLayout).addTab(((TabLayout) views.tabLayout).newTab().setText("لیست خرید بعدی"));
            ((TabLayout) views.tabLayout).setTabGravity(TabLayout.GRAVITY_FILL);

            views.emptyLayout = (LinearLayout) findViewById(R.id.contentLayout);

            views.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            views.checkoutText=(TextView) findViewById(R.id.checkoutText);
            views.totalPriceText=(TextView) findViewById(R.id.totalText);

            // Basket items scroll vertically and related products scroll horizontally. Each
            // RecyclerView gets its own LinearLayoutManager because one manager cannot be attached
            // to two RecyclerViews.
            views.basketLayoutManager=new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL,false);
            ((RecyclerView) views.recyclerView).setLayoutManager((LinearLayoutManager) views.basketLayoutManager);

            views.relatedRecycler = (RecyclerView) findViewById(R.id.relatedRecycler);
            views.relatedLayoutManager=new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL,false);
            ((RecyclerView) views.relatedRecycler).setLayoutManager((LinearLayoutManager) views.relatedLayoutManager);

            // Created once here; loadProductBasket, loadFavorites and checkBasket show it before
            // sending their requests.
            views.loadingDialog = new LoadingDialog(this);

            // Pull-to-refresh is handled by BasketBuyCallback with code 0, the same class that
            // receives this screen's network responses with other codes.
            views.refreshLayout=(PtrClassicFrameLayout) findViewById(R.id.refreshLayout);
            ((PtrClassicFrameLayout) views.refreshLayout).setLastUpdateTimeRelateObject(this);
            ((PtrClassicFrameLayout) views.refreshLayout).setPtrHandler(new BasketBuyCallback(this, 0));

            ParentActivity.addBasketCount(BasketBuyActivity.this, 0);

            // Only queues the first basket request, so onCreate returns before any basket data
            // arrives. The checkout click handler (ClickHandler with code 11) and the tab listener
            // (code 1) are attached after the request is queued.
            loadProductBasket();



            ((TextView) views.checkoutText).setOnClickListener(new ClickHandler(11, this));

            ((TabLayout) views.tabLayout).addOnTabSelectedListener(new TabSelectedListener(this, 1));


        }
        catch (Exception ex){

        }
    }
    /**
     * Shares one menu resource with the other screens; on this screen only the cart item stays
     * visible. The stored menu and items are static, so the next activity that builds its menu
     * overwrites them. If an item is missing, findItem returns null and setVisible throws, and
     * returning false in the catch hides the menu.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        try
        {
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.child_category_items_menu, ResponseCallback.menu);
            ResponseCallback.searchItem = ResponseCallback.menu.findItem(R.id.action_search);
            ResponseCallback.shareItem = ResponseCallback.menu.findItem(R.id.action_share);
            ResponseCallback.cartItem = ResponseCallback.menu.findItem(R.id.action_cart);
            ResponseCallback.favoriteItem = ResponseCallback.menu.findItem(R.id.action_favorite);
            ResponseCallback.filterItem = ResponseCallback.menu.findItem(R.id.action_filter);

            ResponseCallback.cartItem.setVisible(true);
            ResponseCallback.favoriteItem.setVisible(false);
            ResponseCallback.filterItem.setVisible(false);
            ResponseCallback.shareItem.setVisible(false);
            ResponseCallback.searchItem.setVisible(false);

            // The badge is drawn only after the cart item has been found and made visible.
            ParentActivity.showBasketBadge(BasketBuyActivity.this);
        }
        catch (Exception e)
        {
            return false;

        }
        // Return true to display menu
        return true;
    }
    /**
     * Tapping the cart on the basket screen goes back to the previous screen. The item is still
     * passed to super afterwards, and any exception returns false.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        try
        {

            if (item.getItemId() == R.id.action_cart)
            {

                super.onBackPressed();
            }

            return super.onOptionsItemSelected(item);
        }
        catch (Exception e)
        {
            return false;
        }

    }
    /**
     * Shows the loading dialog, then calls enqueue, which returns at once and delivers the result
     * on the callback. The token is read from PreferenceStore on every call, so each request
     * carries the token saved last.
     */
    public final void loadProductBasket() {
        try{

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            ((LoadingDialog) views.loadingDialog).show();
            PassViewModel smodel=new PassViewModel();
            smodel.setPass("YOUR_API_PASSWORD");
            smodel.setToken( PreferenceStore.getToken(getApplicationContext()) );

            RegisterAndLoginInterface service=retrofit.create(RegisterAndLoginInterface.class);
            service.ProductBasket(smodel).enqueue(new BasketBuyCallback(this, 3));

        }
        catch (Exception ex){

        }
    }
    /**
     * Same request pattern as loadProductBasket, but no loading dialog is shown before the
     * related-products request is queued.
     */
    public final void loadRelatedProducts(){
        try{

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            PassViewModel smodel=new PassViewModel();
            smodel.setPass("YOUR_API_PASSWORD");
            smodel.setToken( PreferenceStore.getToken(getApplicationContext()) );


            RegisterAndLoginInterface service=retrofit.create(RegisterAndLoginInterface.class);
            service.GetProductrelatedbasket(smodel).enqueue(new BasketBuyCallback(this, 2));

        }
        catch (Exception ex){

        }
    }

    /**
     * Same pattern as loadProductBasket, with the dialog shown, the favorites endpoint and
     * callback code 1.
     */
    public final void loadFavorites() {
        try{

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            ((LoadingDialog) views.loadingDialog).show();
            PassViewModel smodel=new PassViewModel();
            smodel.setPass("YOUR_API_PASSWORD");
            smodel.setToken( PreferenceStore.getToken(getApplicationContext()) );

            RegisterAndLoginInterface service=retrofit.create(RegisterAndLoginInterface.class);
            service.GetProductFavorites(smodel).enqueue(new BasketBuyCallback(this, 1));

        }
        catch (Exception ex){

        }
    }
    /**
     * The dialog is shown between setting the password and the token. This order has no effect on
     * the request, because the model is only sent at enqueue.
     */
    public final void checkBasket() {
        try{

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            PassViewModel smodel=new PassViewModel();
            smodel.setPass("YOUR_API_PASSWORD");

            ((LoadingDialog) views.loadingDialog).show();
            smodel.setToken( PreferenceStore.getToken(getApplicationContext()) );


            RegisterAndLoginInterface service=retrofit.create(RegisterAndLoginInterface.class);
            service.CheckBasket(smodel).enqueue(new BasketBuyCallback(this, 4));

        }
        catch (Exception ex){

        }

    }


    @Override
    public final void onResume() {
        // menu is a static field set in onCreateOptionsMenu, so this check skips the badge update
        // until some activity has built a menu.
        if (ResponseCallback.menu != null) {
            ParentActivity.showBasketBadge(BasketBuyActivity.this);
        }

        super.onResume();
    }


    /**
     * Each level reaches Glide. UI_HIDDEN and unlisted levels go to trimMemory like the background
     * group. RUNNING_MODERATE joins RUNNING_LOW and RUNNING_CRITICAL in clearing the whole memory
     * cache, so a RUNNING_MODERATE signal empties it just as RUNNING_CRITICAL does.
     */
    @Override
    public final void onTrimMemory(int level) {
        // call the superclass method first
        super.onTrimMemory(level);

        // while the app is running, drop the image cache entirely; otherwise trim it by level
        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
                Glide.get(this).clearMemory();
                break;

            case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
            case ComponentCallbacks2.TRIM_MEMORY_MODERATE:
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
                Glide.get(this).trimMemory(level);
                break;


            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
                Glide.get(this).trimMemory(level);
                break;

            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:
                Glide.get(this).clearMemory();
                break;
            default:
                Glide.get(this).trimMemory(level);
                break;
        }
    }
}
