/*
 * Loads and displays the status list for one order. onCreate inflates a list layout into the
 * shared ResponseCallback.frameContainer and wires a RecyclerView, a LoadingDialog held in
 * views.adapter and a pull-to-refresh layout. It then calls loadOrderStatus with the id read from
 * the launching intent. loadOrderStatus shows the dialog and enqueues a Retrofit request whose
 * reply goes to an InfoStatusCallback, and a second InfoStatusCallback handles the pull gesture.
 * The options menu writes its menu and items into static ResponseCallback fields, so whichever
 * activity built its menu last owns them.
 */
package com.galrolor.dorbedex.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;


import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.settings.PreferenceStore;

import app.ui3.ResponseCallback;
import app.ui3.InfoStatusCallback;
import app.ui3.ListViews;

import dialogs.LoadingDialog;

/**
 * Shows the status list for one order, whose id comes from the "IdOrder" extra. The content is
 * inflated into the static ResponseCallback.frameContainer rather than set with setContentView.
 */
public class InfoStatusActivity extends ParentActivity
{
    public ListViews views;
    /**
     * Filled from the "IdOrder" extra in onCreate and stays 0 until then.
     */
    public int orderId;

    /**
     * Sends the order id as the id_cat field of a PassViewModel, together with the stored token.
     * It reads views.adapter, so onCreate must have built views first; otherwise the
     * NullPointerException is caught and no request goes out. For orderId 57 the request carries
     * id_cat "57".
     */
    public final void loadOrderStatus(int orderId) {
        try {

            PassViewModel passViewModel = new PassViewModel();
            String pass = "YOUR_API_PASS";
            passViewModel.setPass(pass);
            passViewModel.setId_cat(String.valueOf(orderId));
            passViewModel.setToken(PreferenceStore.getToken(getApplicationContext()));

            // The dialog is shown before the request is queued, so it stays up for the whole round
            // trip.
            views.adapter.show();

            Retrofit retrofit = (new Retrofit.Builder()).baseUrl("https://api.store.example/api/").addConverterFactory(GsonConverterFactory.create()).build();
            Call call = retrofit.create(RegisterAndLoginInterface.class).GetAllStatusOrder(passViewModel);
            // enqueue runs the call asynchronously and delivers the result to the
            // InfoStatusCallback, which is given this activity.
            call.enqueue(new InfoStatusCallback(this));
        } catch (Exception e) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {

            // The list is inflated into the frame that the static field points at, and the
            // recycler and refresh views are looked up after that. If the field is null, the
            // layout is not attached and the lookups return null, so the first use throws and the
            // catch ends setup.
            getLayoutInflater().inflate(R.layout.fragment_include_contnet,
                    ResponseCallback.frameContainer);
            views = new ListViews();

            views.recyclerView = findViewById(R.id.recycler);
            views.layoutManager =
                    new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);

            views.recyclerView.setLayoutManager(views.layoutManager);

            Intent intent = getIntent();
            // getExtras() returns null when the intent has no extras, which throws and skips the
            // rest of setup, so nothing loads. If extras exist but lack "IdOrder", getInt yields 0
            // and the status for id 0 is requested.
            orderId = intent.getExtras().getInt("IdOrder");

            views.adapter = new LoadingDialog(this);

            views.refreshLayout = findViewById(R.id.refresh_header_layout);
            views.refreshLayout.setLastUpdateTimeRelateObject(this);
            views.refreshLayout.setPtrHandler(new InfoStatusCallback(this));

            // Called last because it needs views.adapter, which is assigned a few lines earlier.
            loadOrderStatus(orderId);

        } catch (Exception e) {
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        try {
            // These static fields are overwritten each time a screen builds this menu, so code
            // that reads them sees the latest screen's menu.
            ResponseCallback.menu = menu;

            getMenuInflater().inflate(R.menu.menu_new, ResponseCallback.menu);

            ResponseCallback.searchItem = menu.findItem(R.id.search);
            ResponseCallback.shareItem = menu.findItem(R.id.share_options);
            ResponseCallback.cartItem = menu.findItem(R.id.cart);
            ResponseCallback.favoriteItem = menu.findItem(R.id.favorite);
            ResponseCallback.filterItem = menu.findItem(R.id.filter);

            // This screen shows cart and search, and keeps favorite, filter and share hidden. If
            // any findItem call returned null, the exception is caught and false is returned, and
            // the menu is then not displayed.
            ResponseCallback.cartItem.setVisible(true);
            ResponseCallback.favoriteItem.setVisible(false);
            ResponseCallback.filterItem.setVisible(false);
            ResponseCallback.shareItem.setVisible(false);

            ResponseCallback.searchItem.setVisible(true);

            ParentActivity.showBasketBadge(this);

            return true;

        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            // Choosing the cart item runs back navigation. The call still falls through to
            // super.onOptionsItemSelected, whose result is returned.
            switch (item.getItemId()) {
                case R.id.cart:
                    super.onBackPressed();
                    break;
            }

            return super.onOptionsItemSelected(item);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final void onTrimMemory(int level) {

        // The three running levels call clearMemory(). Every other level, including unknown ones, passes its
        // value to trimMemory(level) unchanged.
        switch (level) {

            case TRIM_MEMORY_RUNNING_MODERATE:
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_RUNNING_CRITICAL:
                Glide.get(this).clearMemory();
                break;

            case TRIM_MEMORY_UI_HIDDEN:
                Glide.get(this).trimMemory(level);
                break;

            case TRIM_MEMORY_BACKGROUND:
            case TRIM_MEMORY_MODERATE:
            case TRIM_MEMORY_COMPLETE:
                Glide.get(this).trimMemory(level);
                break;

            default:
                Glide.get(this).trimMemory(level);
                break;
        }
    }
}
