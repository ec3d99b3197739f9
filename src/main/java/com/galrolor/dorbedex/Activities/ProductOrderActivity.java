/*
 * Lists the products linked to an earlier order, with pull-to-refresh. onCreate inflates the
 * screen into ResponseCallback.frameContainer and fills a ScreenViews holder. It reads the order
 * id, enqueues OrderProduct through loadProducts and then shows a notice dialog over the loading
 * list. ProductOrderCallback handles both the pull gesture and the network response. The menu
 * setup writes its items to the static ResponseCallback fields that other activities share.
 */
package com.galrolor.dorbedex.Activities;

import app.dorbedex.listeners.ClickHandler;

import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.CallbackHolder;

import app.settings.PreferenceStore;

import app.ui3.CancelDialogListener;
import app.ui3.ProductOrderCallback;
import app.ui3.ResponseCallback;
import app.ui3.ScreenViews;

import dialogs.LoadingDialog;

import com.bumptech.glide.Glide;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;

import alert.AlertParams;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ProductOrderActivity extends ParentActivity
{
    public ScreenViews views;
    /**
     * A fixed value that the initial load sends as id_cat; nothing in this class changes it.
     */
    public String categoryId = "A1";

    /**
     * Set from the "IdOrder" extra and sent as cod. It stays 0 when the intent has no extras, and
     * getInt also returns 0 when the key is missing.
     */
    public int orderId;

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);

        try
        {
            getLayoutInflater().inflate(R.layout.fragment_order_products, ResponseCallback.frameContainer);

            views=new ScreenViews();

            Bundle extras = getIntent().getExtras();
            if (extras != null)
            {
                orderId = extras.getInt("IdOrder");
            }

            views.recyclerView = findViewById(R.id.list_categories);
            views.container = findViewById(R.id.container);
            views.layoutManager = new LinearLayoutManager(getApplicationContext());
            views.recyclerView.setLayoutManager(views.layoutManager);
            views.textView = findViewById(R.id.code);

            // Must exist before loadProducts below calls show on it.
            views.adapter = new LoadingDialog(this);

            views.ptrLayout = findViewById(R.id.rotate_layout);
            views.ptrLayout.setLastUpdateTimeRelateObject(this);
            views.ptrLayout.setPtrHandler(new ProductOrderCallback(this));

            // The request is enqueued before the notice dialog is built, so it runs while the
            // dialog is on screen.
            loadProducts(categoryId);

            CallbackHolder callbackHolder = new CallbackHolder(this);
            // The holder's payload is cast to AlertParams and filled in place before buildDialog
            // reads it.
            AlertParams alertParams = (AlertParams) callbackHolder.payload;
            // A Persian notice saying that products from the user's previous purchase are shown
            // only if they are currently available in the store.
            alertParams.message =
                    "تمامی محصولاتی از خرید قبلی شما نمایش داده میشوند که در حال حاضر در فروشگاه موجود باشد";
            alertParams.iconId = R.mipmap.exclamation;

            callbackHolder.setPositiveButton("متوجه شدم",new CancelDialogListener(5));

            callbackHolder.buildDialog().show();

            // Persian header text meaning "newest".
            views.textView.setText("جدید ترین ها");
            views.container.setOnClickListener(new ClickHandler(22,this));
        }
        catch (Exception ex)
        {
        }

    }

    /**
     * Builds a Retrofit client, shows the loading dialog and enqueues OrderProduct asynchronously
     * with ProductOrderCallback. The name parameter becomes id_cat and orderId becomes cod. For
     * example, from onCreate with order 15 the request carries cod 15 and id_cat "A1". Exceptions
     * while building the request are dropped.
     */
    public final void loadProducts(String name)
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
            passViewModel.setToken(PreferenceStore.getToken(getApplicationContext()));
            passViewModel.setCod(orderId);
            passViewModel.setId_cat(name);

            RegisterAndLoginInterface apiService =
                    retrofit.create(RegisterAndLoginInterface.class);

            apiService.
                    OrderProduct(
                            passViewModel
                    ).enqueue(

                    new ProductOrderCallback(this)

            );
        }
        catch (Exception ex)
        {
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        try
        {
            // These static references are shared with other activities; whichever screen created
            // its menu last owns them.
            ResponseCallback.menu = menu;

            // Inflate the menu; this adds
            // items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.menu_favorite, ResponseCallback.menu);
            ResponseCallback.searchItem = menu.findItem(R.id.action_search);
            ResponseCallback.shareItem = menu.findItem(R.id.action_share);
            ResponseCallback.cartItem = menu.findItem(R.id.action_shop);
            ResponseCallback.favoriteItem = menu.findItem(R.id.action_favorite);
            ResponseCallback.filterItem = menu.findItem(R.id.action_filter);

            // Cart and search stay visible here; share, favourite and filter are hidden.
            ResponseCallback.shareItem.setVisible(false);
            ResponseCallback.cartItem.setVisible(true);
            ResponseCallback.favoriteItem.setVisible(false);
            ResponseCallback.filterItem.setVisible(false);
            ResponseCallback.searchItem.setVisible(true);

            showBasketBadge(ProductOrderActivity.this);

        } catch (Exception ex) {
            // If an item is missing, setVisible throws, and returning false keeps the menu from
            // being displayed.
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
                // The cart item navigates back, and the event still reaches the base handler
                // below.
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
    public final void onTrimMemory(int level) {
        // RUNNING_* levels call clearMemory(). All other levels, including unknown ones, pass the level to
        // trimMemory(level).
        switch (level) {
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
