/*
 * Lists invoices from the server in a pull-to-refresh RecyclerView inside ParentActivity's frame.
 * onCreate builds a ScreenViews holder and gives the RecyclerView a vertical LinearLayoutManager.
 * It stores a LoadingDialog in the holder's adapter field and registers a FaktorCallback as the
 * pull handler. It then loads the list for idcat and makes the rootnoaddress container clickable
 * through ClickHandler code 15. loadFaktors shows the dialog and posts the category id, the pass
 * and the stored token to GetAllFaktor. The reply goes to a second FaktorCallback bound to this
 * activity.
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
import app.ui3.FaktorCallback;
import app.ui3.ScreenViews;

import dialogs.LoadingDialog;

public class FaktorActivity extends ParentActivity {

    /**
     * Its adapter field holds the LoadingDialog, not a list adapter; loadFaktors calls show on it.
     */
    public ScreenViews views;
    /**
     * Category id used for the first load in onCreate.
     */
    public String idcat = "A1";

    public final void loadFaktors(String id) {
        // Failures while building or queuing the request are swallowed.
        try {
            Retrofit.Builder builder = new Retrofit.Builder();
            Retrofit retrofit = builder
                    .baseUrl("https://api.store.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            // The dialog is shown before the request is built, so views.adapter must already be
            // set, as onCreate does before its first call.
            views.adapter.show();

            PassViewModel model = new PassViewModel();
            model.setPass("YOUR_API_PASSWORD");
            // The id travels in the id_cat field, for example the default "A1".
            model.setId_cat(id);
            model.setToken(PreferenceStore.getToken(getApplicationContext()));
            // Queued asynchronously; the invoice reply is handled by a FaktorCallback bound to
            // this activity.
            retrofit.create(RegisterAndLoginInterface.class)
                    .GetAllFaktor(model)
                    .enqueue(new FaktorCallback(this));

        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getLayoutInflater().inflate(R.layout.activity_bookmark, ResponseCallback.frameContainer);

            views = new ScreenViews();
            views.container = findViewById(R.id.rootnoaddress);
            views.recyclerView = findViewById(R.id.recyclerview_bookmark);
            views.textView = findViewById(R.id.address_btn);
            // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps items in normal
            // rather than reversed order.
            views.layoutManager = new LinearLayoutManager(getApplicationContext(), 1, false);
            views.recyclerView.setLayoutManager(views.layoutManager);
            // Must exist before loadFaktors runs, because loadFaktors shows it.
            views.adapter = new LoadingDialog(this);

            views.ptrLayout = findViewById(R.id.test_swipe_refresh_layout);
            views.ptrLayout.setLastUpdateTimeRelateObject(this);
            // The pull handler is a separate FaktorCallback instance from the one that receives
            // network replies.
            views.ptrLayout.setPtrHandler(new FaktorCallback(this));

            loadFaktors(idcat);
            // Attached after the first load is queued; if anything above throws, this listener is
            // never set.
            views.container.setOnClickListener(new ClickHandler(15, this));

        } catch (Exception ignored) {
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            // Writes the shared static menu fields, replacing whatever another screen stored
            // there.
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.menu_home, ResponseCallback.menu);
            ResponseCallback.searchItem = menu.findItem(R.id.action_search);
            ResponseCallback.shareItem = menu.findItem(R.id.action_check);
            ResponseCallback.cartItem = menu.findItem(R.id.action_cart);
            ResponseCallback.favoriteItem = menu.findItem(R.id.action_favorite);
            ResponseCallback.filterItem = menu.findItem(R.id.action_sortbytype);
            // Shows the cart and search items and hides favourite, filter and share.
            ResponseCallback.cartItem.setVisible(true);
            ResponseCallback.favoriteItem.setVisible(false);
            ResponseCallback.filterItem.setVisible(false);
            ResponseCallback.shareItem.setVisible(false);
            ResponseCallback.searchItem.setVisible(true);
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
            // The cart item triggers the back behaviour, and the superclass still handles the
            // item.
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
