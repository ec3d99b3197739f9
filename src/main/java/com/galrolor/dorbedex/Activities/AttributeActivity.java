/*
 * Loads attribute data for one product id passed in the launching Intent and lists it in a
 * RecyclerView with pull-to-refresh. onCreate reads the id into idProduct, sets up the ListViews
 * holder and calls loadData. loadData sends the id as Id_cat together with the pass and the saved
 * token, and hands the reply to an AttributeCallback. A further AttributeCallback handles
 * pull-to-refresh, and the menu items are written to static ResponseCallback fields.
 */
package com.galrolor.dorbedex.Activities;

import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.settings.PreferenceStore;

import app.ui3.AttributeCallback;
import app.ui3.ListViews;
import app.ui3.ResponseCallback;

import dialogs.LoadingDialog;

public class AttributeActivity extends ParentActivity {


    public ListViews listViews;
    /**
     * Read once in onCreate from the IdProduct extra; it is 0 if the bundle lacks that key.
     */
    public int idProduct;


    /**
     * Sends idProduct as a string in the Id_cat field, so 42 becomes "42". A new Retrofit client
     * is built each time, and exceptions are swallowed.
     */
    public final void loadData() {
        try {


            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/api/")
                    .addConverterFactory(GsonConverterFactory.create()).build();

            final RegisterAndLoginInterface service = retrofit.create(RegisterAndLoginInterface.class);


            PassViewModel pw = new PassViewModel();
            pw.setPass("YOUR_API_PASSWORD");
            pw.setToken(PreferenceStore.getToken(getApplicationContext()));

            // If the adapter is null, the exception is caught and no request is made.
            listViews.adapter.show();
            pw.setId_cat(String.valueOf(idProduct));
            service.GetAllAttribute(pw).enqueue(new AttributeCallback(this));
        } catch (Exception e) {
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getLayoutInflater().inflate(2131558657, ResponseCallback.frameContainer);


            listViews = new ListViews();
            // If the Intent carries no extras, getExtras returns null and the exception ends
            // onCreate here. listViews is then left without views, and loadData is never called.
            idProduct = getIntent().getExtras().getInt("IdProduct");

            listViews.recyclerView = (RecyclerView) findViewById(2131362834);
            listViews.layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
            listViews.recyclerView.setLayoutManager(listViews.layoutManager);
            listViews.adapter = new LoadingDialog(this);


            listViews.refreshLayout = (PtrClassicFrameLayout) findViewById(2131362467);
            listViews.refreshLayout.setLastUpdateTimeRelateObject(this);
            // The pull handler is a second AttributeCallback, separate from the one each request
            // receives.
            listViews.refreshLayout.setPtrHandler(new AttributeCallback(this));

            // Called after idProduct is set, so the request carries that id.
            loadData();
        } catch (Exception ex) {
        }


    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(2131689477, ResponseCallback.menu);
            ResponseCallback.searchItem = menu.findItem(2131361992);
            ResponseCallback.shareItem = menu.findItem(2131362941);
            ResponseCallback.cartItem = menu.findItem(2131361985);
            ResponseCallback.favoriteItem = menu.findItem(2131362211);
            ResponseCallback.filterItem = menu.findItem(2131361939);
            ResponseCallback.cartItem.setVisible(true);
            ResponseCallback.favoriteItem.setVisible(false);
            ResponseCallback.filterItem.setVisible(false);
            ResponseCallback.shareItem.setVisible(false);
            // Cart and search are shown; favorite, filter and share are hidden.
            ResponseCallback.searchItem.setVisible(true);
            showBasketBadge(this);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            // The cartItem id triggers onBackPressed, and the superclass handler still runs after
            // it.
            if (item.getItemId() == 2131361985) {
                super.onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Running levels drop Glide's memory cache completely, while other levels defer to Glide's own
     * trimming.
     */
    @Override
    public final void onTrimMemory(int level) {
        switch (level) {
            // Running levels (5, 10, 15): clear the whole memory cache
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
                Glide.get(this).clearMemory();
                break;
            // Any other level: trim according to the level
            default:
                Glide.get(this).trimMemory(level);
                break;
        }
    }
}
