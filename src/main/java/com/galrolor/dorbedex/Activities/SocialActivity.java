/*
 * Shows the list of social entries from the store API in a single-column list with
 * pull-to-refresh. onCreate sets up the RecyclerView, puts a LoadingDialog in views.adapter,
 * attaches a SocialCallback as the refresh handler and only then calls loadSocial. loadSocial
 * sends just the pass and the token to GetAllSocial, so every call asks for the same list, and the
 * reply goes to another SocialCallback bound to this activity.
 */
package com.galrolor.dorbedex.Activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.settings.PreferenceStore;

import app.ui3.ResponseCallback;
import app.ui3.SocialCallback;
import app.ui3.GridListViews;

import dialogs.LoadingDialog;

public class SocialActivity extends ParentActivity {

    // ===============================
    // UI
    // ===============================
    public GridListViews views;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            getLayoutInflater().inflate(R.layout.activity_social, ResponseCallback.frameContainer);

            views = new GridListViews();

            // ===============================
            // UI INIT
            // ===============================
            views.recyclerView = findViewById(R.id.recycler);

            // Span count 1 with orientation 1, the vertical constant, gives a one-column list.
            views.layoutManager =
                    new GridLayoutManager(
                            getApplicationContext(),
                            1);

            views.layoutManager.setOrientation(1);

            views.recyclerView.setLayoutManager(views.layoutManager);

            // Must be set before loadSocial, which shows it before enqueueing the request.
            views.adapter = new LoadingDialog(this);

            // ===============================
            // REFRESH
            // ===============================
            views.refreshLayout = findViewById(R.id.store_house_ptr_frame);

            // The refresh layout is fully wired before the first load, so it is in place by the
            // time the reply can arrive.
            views.refreshLayout
                    .setLastUpdateTimeRelateObject(this);
            views.refreshLayout
                    .setPtrHandler(new SocialCallback(this));

            // ===============================
            // LOAD DATA
            // ===============================
            loadSocial();

        } catch (Exception ignored) {
        }
    }

    // ===============================
    // LOAD SOCIAL
    // ===============================
    public final void loadSocial() {
        try {
            // No id is set, so each call sends an identical request; the dialog is shown before
            // the Retrofit client is built.
            PassViewModel model = new PassViewModel();

            model.setPass("YOUR_API_PASS");
            model.setToken(PreferenceStore.getToken(getApplicationContext()));

            views.adapter.show();

            Retrofit retrofit =
                    new Retrofit.Builder()
                            .baseUrl("https://api.store.example/StoreApi/")
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();

            RegisterAndLoginInterface registerInterface =
                    retrofit.create(RegisterAndLoginInterface.class);

            // Enqueued asynchronously; the reply is handled by a new SocialCallback holding this
            // activity.
            registerInterface.GetAllSocial(model).enqueue(new SocialCallback(this));

        } catch (Exception ignored) {
        }
    }

    // ===============================
    // TOOLBAR
    // ===============================
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.domain_menu, menu);

            ResponseCallback.searchItem   = menu.findItem(R.id.action_search);
            ResponseCallback.shareItem    = menu.findItem(R.id.act_share);
            ResponseCallback.cartItem     = menu.findItem(R.id.act_basket);
            ResponseCallback.favoriteItem = menu.findItem(R.id.act_favorite);
            ResponseCallback.filterItem   = menu.findItem(R.id.act_filter);

            // Only the basket item stays visible on this screen; search, share, favorite and
            // filter are hidden.
            ResponseCallback.cartItem.setVisible(true);
            ResponseCallback.favoriteItem.setVisible(false);
            ResponseCallback.filterItem.setVisible(false);
            ResponseCallback.shareItem.setVisible(false);
            ResponseCallback.searchItem.setVisible(false);

            ParentActivity.showBasketBadge(this);
            return true;
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            if (item.getItemId() == R.id.act_basket) {
                super.onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } catch (Exception ignored) {
        }
        return false;
    }

    // ===============================
    // MEMORY
    // ===============================
    @Override
    public final void onTrimMemory(int level) {
        // Running-level warnings clear Glide's whole memory cache, and every other level is passed
        // to Glide's trimMemory.
        switch (level) {
            case TRIM_MEMORY_RUNNING_MODERATE:
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_RUNNING_CRITICAL:
                Glide.get(this).clearMemory();
                break;
            case TRIM_MEMORY_UI_HIDDEN:
            case TRIM_MEMORY_MODERATE:
            case TRIM_MEMORY_COMPLETE:
                Glide.get(this).trimMemory(level);
                break;
            default:
                Glide.get(this).trimMemory(level);
        }
    }
}
