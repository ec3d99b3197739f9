/*
 * Handles one order's invoice payment through Retrofit calls whose replies go to
 * FaktorPaymentCallback. onCreate reads the IdOrder extra into id and sets up a vertical
 * RecyclerView, the LoadingDialog (held in the adapter field) and a pull-to-refresh handler. It
 * then calls reportPayment and binds the newpassword view to ClickHandler code 16. payByWallet and
 * refreshInfo post separate requests. Every request carries the pass and the stored token. Each
 * call site passes its own number to FaktorPaymentCallback: 0 for the pull handler, 1 for the
 * report, 2 for wallet payment and 3 for refresh.
 */
package com.galrolor.dorbedex.Activities;

import app.dorbedex.listeners.ClickHandler;

import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.settings.PreferenceStore;

import app.ui3.ResponseCallback;
import app.ui3.ListViewHolder;
import app.ui3.FaktorPaymentCallback;

import dialogs.LoadingDialog;

public class FaktorPaymentActivity extends ParentActivity {

    /**
     * Holds the list view, its layout manager, the title view, the pull layout and the
     * LoadingDialog in its adapter field.
     */
    public ListViewHolder views;
    public int index = 0;
    /**
     * Order id from the IdOrder extra, sent by reportPayment; it stays 0 until onCreate sets it.
     */
    public int id;

    /**
     * Sends PayFaktorByWallet with the pass and the token only; no order id is set, unlike in
     * reportPayment.
     */
    public final void payByWallet() {
        try {
            Retrofit.Builder builder = new Retrofit.Builder();
            Retrofit retrofit = builder
                    .baseUrl("https://api.store.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            PassViewModel model = new PassViewModel();
            model.setPass("YOUR_API_PASSWORD");
            model.setToken(PreferenceStore.getToken(getApplicationContext()));
            // The loading dialog is shown before the request is queued, so views.adapter must
            // already exist.
            views.adapter.show();
            retrofit.create(RegisterAndLoginInterface.class)
                    .PayFaktorByWallet(model)
                    .enqueue(new FaktorPaymentCallback(this, 2));
        } catch (Exception ignored) {
        }
    }

    /**
     * Unlike the other two requests, this one does not show the loading dialog.
     */
    public final void refreshInfo() {
        try {
            Retrofit.Builder builder = new Retrofit.Builder();
            Retrofit retrofit = builder
                    .baseUrl("https://api.store.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            PassViewModel model = new PassViewModel();
            model.setPass("YOUR_API_PASSWORD");
            model.setToken(PreferenceStore.getToken(getApplicationContext()));
            // Always sends the fixed id_cat "1", whatever the order id is.
            model.setId_cat(String.valueOf(1));
            retrofit.create(RegisterAndLoginInterface.class)
                    .RefreshInfo(model)
                    .enqueue(new FaktorPaymentCallback(this, 3));
        } catch (Exception ignored) {
        }
    }

    public final void reportPayment() {
        try {
            Retrofit.Builder builder = new Retrofit.Builder();
            Retrofit retrofit = builder
                    .baseUrl("https://api.store.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            // Shows the dialog before the model is built; an exception after this point is
            // swallowed by the catch.
            views.adapter.show();
            PassViewModel model = new PassViewModel();
            model.setPass("YOUR_API_PASSWORD");
            // The order id is sent as text in id_cat; for example, IdOrder 42 becomes "42".
            model.setId_cat(String.valueOf(this.id));
            model.setToken(PreferenceStore.getToken(getApplicationContext()));

            retrofit.create(RegisterAndLoginInterface.class)
                    .ReportFaktorPay(model)
                    .enqueue(new FaktorPaymentCallback(this, 1));
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getLayoutInflater().inflate(R.layout.activity_payment, ResponseCallback.frameContainer);
            this.views = new ListViewHolder();
            // The intent must carry an IdOrder int. If there are no extras, getExtras() is null,
            // the call throws and the remaining setup is skipped. If the extras lack the key,
            // getInt yields 0.
            this.id = getIntent().getExtras().getInt("IdOrder");
            this.views.recyclerView = findViewById(R.id.recyclerview_bookmark);
            this.views.titleView = findViewById(R.id.newpassword);
            // Orientation 1 is vertical; false keeps items in normal order.
            this.views.layoutManager = new LinearLayoutManager(getApplicationContext(), 1, false);
            this.views.recyclerView.setLayoutManager(this.views.layoutManager);
            // Created before reportPayment, which shows it.
            this.views.adapter = new LoadingDialog(this);
            this.views.refreshLayout = findViewById(R.id.test_swipe_refresh_layout);
            this.views.refreshLayout.setLastUpdateTimeRelateObject(this);
            // The pull handler uses mode 0, distinct from the three request modes.
            this.views.refreshLayout.setPtrHandler(new FaktorPaymentCallback(this, 0));
            // Queued on start, once the dialog and the order id are in place.
            reportPayment();
            // Bound after the report request, so a setup failure above leaves this view without a
            // listener.
            this.views.titleView.setOnClickListener(new ClickHandler(16, this));
        } catch (Exception ignored) {
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            // Overwrites the static menu fields that other screens also write.
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.menu_home, ResponseCallback.menu);
            ResponseCallback.searchItem = menu.findItem(R.id.action_search);
            ResponseCallback.shareItem = menu.findItem(R.id.action_check);
            ResponseCallback.cartItem = menu.findItem(R.id.action_cart);
            ResponseCallback.favoriteItem = menu.findItem(R.id.action_favorite);
            ResponseCallback.filterItem = menu.findItem(R.id.action_sortbytype);
            // Only the cart item is visible on this screen.
            ResponseCallback.cartItem.setVisible(true);
            ResponseCallback.favoriteItem.setVisible(false);
            ResponseCallback.filterItem.setVisible(false);
            ResponseCallback.shareItem.setVisible(false);
            ResponseCallback.searchItem.setVisible(false);
            ParentActivity.showBasketBadge(this);
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        try {
            int id = menuItem.getItemId();
            // The cart item triggers the back behaviour, then falls through to the superclass
            // handler.
            if (id == R.id.action_cart) {
                super.onBackPressed();
            }
            return super.onOptionsItemSelected(menuItem);
        } catch (Exception ignored) {
            return false;
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        // Calls super first, then clears Glide's memory cache under running pressure or trims it
        // by level otherwise.
        super.onTrimMemory(level);
        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
                Glide.get(this).clearMemory();
                break;
            default:
                Glide.get(this).trimMemory(level);
        }
    }

}
