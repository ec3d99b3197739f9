/*
 * Lists the shipping options for the current city and category, with pull-to-refresh. onCreate
 * sets up the recycler, a loading dialog and the refresh layout, then calls loadShipping.
 * loadShipping enqueues GetAllShipping and hands the reply to ShippingRefreshCallback in mode 2,
 * and the refresh handler is also a ShippingRefreshCallback. views holds the list, its layout
 * manager, the dialog (in the field named adapter) and the refresh layout.
 */
package com.galrolor.dorbedex.Activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;

import app.state.AppState;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.settings.PreferenceStore;

import app.ui3.ShippingRefreshCallback;
import app.ui3.ResponseCallback;
import app.ui3.ListViews;

import dialogs.LoadingDialog;

public class ShippingActivity extends ParentActivity {

    public ListViews views;
    /**
     * Shows the loading dialog, then asks GetAllShipping for options. It sends the AppState city
     * in the name field, the category id and zero coordinates. It needs views.adapter to be set;
     * otherwise the exception is swallowed and no request goes out.
     */
    public final void loadShipping() {
        try {
            Retrofit retrofitBuild = new Retrofit.Builder().baseUrl("https://api.shop.example/api/").addConverterFactory(GsonConverterFactory.create()).build();
            this.views.adapter.show();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("API_PASSWORD");
            passViewModel.setId_cat(AppState.categoryId);
            passViewModel.setLat(0.0d);
            passViewModel.setLang(0.0d);
            passViewModel.setName(AppState.city);
            passViewModel.setToken(PreferenceStore.getToken(getApplicationContext()));
            retrofitBuild.create(RegisterAndLoginInterface.class).GetAllShipping(passViewModel).enqueue(new ShippingRefreshCallback(this, 2));
        } catch (Exception e) {
        }
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            getLayoutInflater().inflate(R.layout.activity_cart_shipping, ResponseCallback.frameContainer);
            this.views = new ListViews();
            this.views.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
            // Orientation 1 is vertical, and false keeps items in normal order.
            this.views.layoutManager = new LinearLayoutManager(getApplicationContext(), 1, false);
            this.views.recyclerView.setLayoutManager(this.views.layoutManager);
            this.views.adapter = new LoadingDialog(this);
            this.views.refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.ptr_framelayout);
            // Keys the refresh header's last-update time to this activity.
            this.views.refreshLayout.setLastUpdateTimeRelateObject(this);
            this.views.refreshLayout.setPtrHandler(new ShippingRefreshCallback(this, 0));
            this.views.adapter = new LoadingDialog(this);
            this.views.refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.ptr_framelayout);
            this.views.refreshLayout.setLastUpdateTimeRelateObject(this);
            // setPtrHandler replaces the mode 0 handler set above, so the refresh layout keeps the
            // ShippingRefreshCallback in mode 1.
            this.views.refreshLayout.setPtrHandler(new ShippingRefreshCallback(this, 1));
            // Called only after views is fully built, since loadShipping dereferences
            // views.adapter.
            loadShipping();
        } catch (Exception e) {
        }
    }

    /**
     * Only the cart item is shown. The menu and items are stored in static ResponseCallback fields
     * shared across activities, and a failure returns false so no menu appears.
     */
    @Override // android.app.Activity
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.main_menu, ResponseCallback.menu);
            ResponseCallback.searchItem = menu.findItem(R.id.menu_search);
            ResponseCallback.shareItem = menu.findItem(R.id.menu_share);
            ResponseCallback.cartItem = menu.findItem(R.id.menu_cart);
            ResponseCallback.favoriteItem = menu.findItem(R.id.menu_favorite);
            ResponseCallback.filterItem = menu.findItem(R.id.menu_filter);
            (ResponseCallback.cartItem).setVisible(true);
            (ResponseCallback.favoriteItem).setVisible(false);
            (ResponseCallback.filterItem).setVisible(false);
            (ResponseCallback.shareItem).setVisible(false);
            (ResponseCallback.searchItem).setVisible(false);
            ParentActivity.showBasketBadge(this);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override // android.app.Activity
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        try {
            // The cart item triggers back navigation, and super still handles the item afterwards.
            if (menuItem.getItemId() == R.id.menu_cart) {
                super.onBackPressed();
            }
            return super.onOptionsItemSelected(menuItem);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Levels 5, 10 and 15 clear Glide's memory cache, and every other level goes to trimMemory
     * unchanged.
     */
    @Override // android.content.ComponentCallbacks2
    public final void onTrimMemory(int i) {
        if (i == 5 || i == 10 || i == 15) {
            Glide.get(this).clearMemory();
        } else if (i == 20) {
            Glide.get(this).trimMemory(i);
        } else if (i == 40 || i == 60 || i == 80) {
            Glide.get(this).trimMemory(i);
        } else {
            Glide.get(this).trimMemory(i);
        }
    }
}
