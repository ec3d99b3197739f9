/*
 * Requests GetAllAddress through Retrofit and shows the result in a RecyclerView with
 * pull-to-refresh and a floating action button. onCreate inflates into the static
 * ResponseCallback.frameContainer, sets up the ListViews holder and calls loadData. The button and
 * the refresh layout are wired only after that call, so the request is already queued when they
 * are set. Both the response and the pull gesture go to AddressBasketCallback instances built on
 * this activity, and the menu items are stored in static ResponseCallback fields.
 */
package com.galrolor.dorbedex.Activities;

import app.dorbedex.listeners.ClickHandler;

import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.settings.PreferenceStore;

import app.ui3.AddressBasketCallback;
import app.ui3.ListViews;
import app.ui3.ResponseCallback;

import dialogs.LoadingDialog;

public class AddressBuyBasketActivity extends ParentActivity {
    /**
     * Holder filled in onCreate; loadData needs its adapter to be set already.
     */
    public ListViews listViews;

    /**
     * Unlike the other loaders, this one builds the client before showing the dialog, so a failure
     * while building it leaves the dialog hidden. Every exception is swallowed.
     */
    public final void loadData() {
        try {
            PassViewModel md = new PassViewModel();
            md.setPass("YOUR_API_PASSWORD");
            md.setToken(PreferenceStore.getToken(getApplicationContext()));
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/api/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            listViews.adapter.show();
            final RegisterAndLoginInterface service = retrofit.create(RegisterAndLoginInterface.class);
            // The response is handled asynchronously by a new AddressBasketCallback that is given
            // this activity.
            service.GetAllAddress(md).enqueue(new AddressBasketCallback(this));
        } catch (Exception e) {
        }
    }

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


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getLayoutInflater().inflate(2131558508, ResponseCallback.frameContainer);
            listViews = new ListViews();
            listViews.recyclerView = (RecyclerView) findViewById(2131362834);
            listViews.layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
            listViews.recyclerView.setLayoutManager(listViews.layoutManager);
            listViews.adapter = new LoadingDialog(this);

            // Called before the floating button and refresh layout are wired. loadData catches its
            // own exceptions, so a failure there does not stop their setup.
            loadData();
            FloatingActionButton floatingActionButton = (FloatingActionButton) findViewById(2131362271);
            floatingActionButton.setOnClickListener(new ClickHandler(10, this));
            listViews.refreshLayout = (PtrClassicFrameLayout) findViewById(2131362467);
            listViews.refreshLayout.setLastUpdateTimeRelateObject(this);
            // A pull gesture goes to a separate AddressBasketCallback.
            listViews.refreshLayout.setPtrHandler(new AddressBasketCallback(this));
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
            // Only the cart item is visible here; search is hidden, unlike on the other list
            // screens.
            ResponseCallback.cartItem.setVisible(true);
            ResponseCallback.favoriteItem.setVisible(false);
            ResponseCallback.filterItem.setVisible(false);
            ResponseCallback.shareItem.setVisible(false);
            ResponseCallback.searchItem.setVisible(false);
            // Runs only after all item fields are set and their visibility applied.
            showBasketBadge(this);
            return true;
        } catch (Exception ex) {
            // Returning false keeps the menu from showing, while any items already assigned stay
            // in the static fields.
            return false;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            // This id is the one stored as cartItem; selecting it calls onBackPressed and then the
            // superclass handler.
            if (item.getItemId() == 2131361985) {
                super.onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } catch (Exception ex) {
            return false;
        }
    }
}
