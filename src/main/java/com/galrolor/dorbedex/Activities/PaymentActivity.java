/*
 * Shows a pull-to-refresh list of payments for one shipping entry and fills it from a remote call.
 * onCreate inflates the layout into the shared ResponseCallback.frameContainer and builds a
 * ListViews holder. It reads the shipping id from the intent and calls loadPayments. loadPayments
 * shows the LoadingDialog kept in views.adapter and enqueues GetAllPayments. PaymentCallback
 * handles both the network response and the pull gesture, so the first load and each refresh go
 * through the same class.
 */
package com.galrolor.dorbedex.Activities;

import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.PreferenceStore;

import app.ui3.ListViews;
import app.ui3.PaymentCallback;
import app.ui3.ResponseCallback;

import dialogs.LoadingDialog;

import com.bumptech.glide.Glide;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PaymentActivity extends ParentActivity
{
    /**
     * Holds the list, its layout manager, the refresh layout and the LoadingDialog; loadPayments
     * reads views.adapter, so this holder must be filled before that call.
     */
    public ListViews views;

    /**
     * Read from the "IdShipping" extra and sent as id_cat with each payment request.
     */
    public int shippingId;

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);


        // Any failure during setup is swallowed, for example an intent with no extras making
        // getExtras() return null. The screen then has no load and shows no error.
        try
        {
            getLayoutInflater().inflate(R.layout.fragment_categorys, ResponseCallback.frameContainer);




            views = new ListViews();
            views.recyclerView = (RecyclerView)findViewById(R.id.list_categories);
            views.layoutManager = new LinearLayoutManager(getApplicationContext());
            views.recyclerView.setLayoutManager(views.layoutManager);

            //Intents
            shippingId = getIntent().getExtras().getInt("IdShipping");

            // Must be assigned before loadPayments at the end of this block, because that method
            // calls show on it.
            views.adapter = new LoadingDialog(this);

            //pulltoRefresh
            views.refreshLayout = findViewById(R.id.rotate_layout);
            views.refreshLayout.setLastUpdateTimeRelateObject(this);
            views.refreshLayout.setPtrHandler(new PaymentCallback(this));

            loadPayments(shippingId);



        }
        catch (Exception ex)
        {
        }

    }
    /**
     * Builds a new Retrofit client on every call, shows the loading dialog and enqueues the
     * request asynchronously, so only PaymentCallback sees the result. The id is sent as a decimal
     * string, so 12 becomes "12" in id_cat. Exceptions while building the request are dropped.
     */
    public final void loadPayments(int Id)
    {
        try
        {

            Retrofit retrofit = new Retrofit.Builder().
                    baseUrl("https://apiapp.shop.example/ApiShop/").
                    addConverterFactory(GsonConverterFactory.create()).
                    build();

            views.adapter.show();

            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            passViewModel.setId_cat(String.valueOf(Id));
            // The stored session token travels in the request body along with the pass and the id.
            passViewModel.setToken(PreferenceStore.getToken(getApplicationContext()));

            RegisterAndLoginInterface apiService =
                    retrofit.create(RegisterAndLoginInterface.class);

            apiService.
                    GetAllPayments(
                            passViewModel
                    ).enqueue(

                    new PaymentCallback(this)

            );

        }
        catch (Exception ex)
        {

        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        try {
            // Stores the menu and its items in static fields that other activities also write, so
            // the screen that created its menu last owns these references.
            ResponseCallback.menu = menu;

            // Inflate the menu; this adds
            // items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.menu_favorite, ResponseCallback.menu);
            ResponseCallback.searchItem = menu.findItem(R.id.action_search);
            ResponseCallback.shareItem = menu.findItem(R.id.action_share);
            ResponseCallback.cartItem = menu.findItem(R.id.action_shop);
            ResponseCallback.favoriteItem = menu.findItem(R.id.action_favorite);
            ResponseCallback.filterItem = menu.findItem(R.id.action_filter);

            // Only the cart item stays visible on this screen.
            ResponseCallback.shareItem.setVisible(false);
            ResponseCallback.cartItem.setVisible(true);
            ResponseCallback.favoriteItem.setVisible(false);
            ResponseCallback.filterItem.setVisible(false);
            ResponseCallback.searchItem.setVisible(false);

            showBasketBadge(PaymentActivity.this);

        } catch (Exception ex) {
            // If an item is missing, setVisible throws, and returning false keeps the menu from
            // being shown.
            return false;
        }


        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        try
        {
            // Handle action bar item clicks
            int id = item.getItemId();

            if (id == R.id.action_shop)
            {
                // Here the cart item acts as back navigation, and the event still goes on to the
                // base handler below.
                super.onBackPressed();
            }

            return super.onOptionsItemSelected(item);
        }
        catch (Exception ex)
        {
            return false;
        }
    }

    @Override
    public final void onTrimMemory(int level)
    {
        // The base class handles the level first, then Glide's caches are trimmed or cleared as
        // mapped below.
        super.onTrimMemory(level);

        // RUNNING_* levels call clearMemory(). Every other level, including unlisted ones, passes the level
        // to trimMemory(level).
        switch (level)
        {
            case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
                Glide.get(this).trimMemory(level);
                break;
            case ComponentCallbacks2.TRIM_MEMORY_MODERATE:
                Glide.get(this).trimMemory(level);
                break;
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
                Glide.get(this).trimMemory(level);
                break;

            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:
                Glide.get(this).clearMemory();
                break;
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
                Glide.get(this).clearMemory();
                break;
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
                Glide.get(this).clearMemory();
                break;

            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
                Glide.get(this).trimMemory(level);
                break;
            default:
                Glide.get(this).trimMemory(level);
                break;
        }
    }
}
