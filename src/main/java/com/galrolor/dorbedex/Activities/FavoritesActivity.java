/*
 * Shows the signed-in user's favorite products in a vertical list with pull-to-refresh, placed
 * inside the container that ParentActivity-based screens share. onCreate builds the views, then
 * starts the first load; each later refresh goes through FavoritesCallback, which is also the
 * response callback for the network request. The options menu is stored in static fields of
 * ResponseCallback, so other code reaches the same menu items. Under memory pressure, Glide's
 * image memory is cleared or trimmed.
 */
package com.galrolor.dorbedex.Activities;

import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dialogs.LoadingDialog;
import app.settings.PreferenceStore;
import app.ui3.FavoritesCallback;
import app.ui3.ListViews;
import app.ui3.ResponseCallback;

import com.bumptech.glide.Glide;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FavoritesActivity extends ParentActivity {

    /**
     * Holds the list, layout manager, adapter and refresh layout. It is set in onCreate and must
     * exist before loadFavorites runs, because that method reads views.adapter.
     */
    public ListViews views;

    /**
     * Sends the stored login token to the favorites endpoint and hands the asynchronous reply to a
     * FavoritesCallback bound to this activity. Any exception during setup is caught and dropped,
     * so nothing is enqueued and no error reaches the caller.
     */
    public final void loadFavorites() {
        try {
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.store.example/api/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            // Called before the request is built, so it runs even if the call is never enqueued.
            views.adapter.show();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("API_PASSWORD_PLACEHOLDER");
            passViewModel.setToken(PreferenceStore.getToken(getApplicationContext()));
            RegisterAndLoginInterface registerAndLoginInterface = retrofit.create(RegisterAndLoginInterface.class);
            Call call = registerAndLoginInterface.GetProductFavorites(passViewModel);
            // enqueue returns at once; the result arrives later on FavoritesCallback, not here.
            call.enqueue(new FavoritesCallback(this));
        } catch (Exception ignored) {

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The layout is inflated into the static container held by ResponseCallback rather
            // than set as the content view, so findViewById below finds its views only once they
            // are attached there.
            getLayoutInflater().inflate(R.layout.activity_favorites, ResponseCallback.frameContainer);
            views = new ListViews();
            views.recyclerView = findViewById(R.id.recycler_view);
            views.layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
            views.recyclerView.setLayoutManager(views.layoutManager);
            views.adapter = new LoadingDialog(this);
            views.refreshLayout = findViewById(R.id.refresh_layout);
            views.refreshLayout.setLastUpdateTimeRelateObject(this);
            // A second FavoritesCallback instance serves as the pull-to-refresh handler, separate
            // from the one used for each network reply.
            views.refreshLayout.setPtrHandler(new FavoritesCallback(this));

            // Runs last because loadFavorites needs views.adapter, which is assigned just above.
            loadFavorites();
        } catch (Exception ignored) {
        }


    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            // The menu and its items are kept in static fields so code outside this activity can
            // change their visibility later.
            ResponseCallback.menu = menu;
            this.getMenuInflater().inflate(R.menu.menu, ResponseCallback.menu);
            ResponseCallback.searchItem = ResponseCallback.menu.findItem(R.id.menu_search);
            ResponseCallback.shareItem = ResponseCallback.menu.findItem(R.id.menu_share);
            ResponseCallback.cartItem = ResponseCallback.menu.findItem(R.id.menu_cart);
            ResponseCallback.favoriteItem = ResponseCallback.menu.findItem(R.id.menu_favorites);
            ResponseCallback.filterItem = ResponseCallback.menu.findItem(R.id.menu_filter);
            // On this screen cart and search are shown and favorites, filter and share are hidden.
            // If any item is missing, setVisible throws, the catch returns false, and the menu is
            // not shown.
            ResponseCallback.cartItem.setVisible(true);
            ResponseCallback.favoriteItem.setVisible(false);
            ResponseCallback.filterItem.setVisible(false);
            ResponseCallback.shareItem.setVisible(false);
            ResponseCallback.searchItem.setVisible(true);
            ParentActivity.showBasketBadge(this);
            return true;
        } catch (Exception ignored) {

        }
        return false;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            if (item.getItemId() == R.id.menu_cart) {
                // Pressing the cart item leaves this screen like Back, then still falls through to
                // the superclass handler.
                super.onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } catch (Exception ignored) {

        }
        return false;
    }

    /**
     * Only the three RUNNING_* levels drop Glide's whole memory cache; every other level,
     * including unknown ones, passes the level on to Glide's own trimMemory.
     */
    @Override
    public final void onTrimMemory(int level) {
        // Determine which lifecycle or system event was raised.
        switch (level) {

            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
                /*
                   The device is running low on memory while the app is running.
                */
                Glide.get(this).clearMemory();
                break;

            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
                /*
                   The user interface has moved to the background.
                */
                Glide.get(this).trimMemory(level);
                break;

            case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
            case ComponentCallbacks2.TRIM_MEMORY_MODERATE:
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
                /*
                   The app is on the LRU list and the system is running low on memory.
                */
                Glide.get(this).trimMemory(level);
                break;

            default:
                Glide.get(this).trimMemory(level);
                break;
        }
    }
}
