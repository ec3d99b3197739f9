/*
 * Shows the user's messages in a single-column grid. onCreate inflates a grid layout into
 * ResponseCallback.frameContainer and builds a GridListViews holder with a RecyclerView, a
 * GridLayoutManager and a LoadingDialog. It then starts loadMessages, and only after that attaches
 * the pull-to-refresh layout with a MessageCallback handler. loadMessages sends the pass and
 * stored token in a GetAllMessage request, which another MessageCallback answers. Unlike the other
 * screens, onTrimMemory calls super before trimming Glide's cache.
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


import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.settings.PreferenceStore;

import app.ui3.ResponseCallback;
import app.ui3.MessageCallback;
import app.ui3.GridListViews;

import dialogs.LoadingDialog;

public class MessageActivity extends ParentActivity
{
    public GridListViews views;

    /**
     * Uses views.adapter, so onCreate assigns the LoadingDialog just before calling this. Without
     * it the NullPointerException is caught and no request is queued.
     */
    public final void loadMessages() {
        try {

            PassViewModel passViewModel = new PassViewModel();
            String pass = "YOUR_API_PASS";
            passViewModel.setPass(pass);
            passViewModel.setToken(PreferenceStore.getToken(getApplicationContext()));
            Retrofit retrofit =
                    new Retrofit.Builder().baseUrl("https://api.store.example/api/")
                            .addConverterFactory(GsonConverterFactory.create()).build();

            views.adapter.show();
            Call call =
                    retrofit.create(RegisterAndLoginInterface.class)
                            .GetAllMessage(passViewModel);
            call.enqueue(new MessageCallback(this));
        } catch (Exception e) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {

            getLayoutInflater().inflate(R.layout.fragment_grid_list,
                    ResponseCallback.frameContainer);

            this.views = new GridListViews();
            this.views.recyclerView = findViewById(R.id.recycler);
            // A span count of 1 with orientation 1 (VERTICAL) lays out one item per row.
            this.views.layoutManager = new GridLayoutManager(this.getApplicationContext(), 1);
            this.views.layoutManager.setOrientation(1);
            this.views.recyclerView.setLayoutManager(this.views.layoutManager);

            this.views.adapter = new LoadingDialog(MessageActivity.this);
            // loadMessages does not read refreshLayout, so it can run before the refresh layout is
            // wired below.
            loadMessages();

            this.views.refreshLayout = findViewById(R.id.refresh_header_layout);
            this.views.refreshLayout.setLastUpdateTimeRelateObject(this);
            // MessageCallback also serves as the pull-to-refresh handler.
            this.views.refreshLayout.setPtrHandler(new MessageCallback(this));

        } catch (Exception e) {
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        try {
            ResponseCallback.menu = menu;

            getMenuInflater().inflate(R.menu.menu_new, ResponseCallback.menu);

            ResponseCallback.searchItem = menu.findItem(R.id.search);
            ResponseCallback.shareItem = menu.findItem(R.id.share_options);
            ResponseCallback.cartItem = menu.findItem(R.id.cart);
            ResponseCallback.favoriteItem = menu.findItem(R.id.favorite);
            ResponseCallback.filterItem = menu.findItem(R.id.filter);

            ResponseCallback.cartItem.setVisible(true);
            ResponseCallback.favoriteItem.setVisible(false);
            ResponseCallback.filterItem.setVisible(false);
            ResponseCallback.shareItem.setVisible(false);

            // Search is hidden on this screen, while cart stays visible.
            ResponseCallback.searchItem.setVisible(false);

            ParentActivity.showBasketBadge(this);

            return true;

        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                // Choosing the cart item runs back navigation, and the item is then still passed
                // to the superclass.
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
        // The inherited handling runs before Glide's cache is cleared or trimmed.
        super.onTrimMemory(level);

        switch (level) {

            case TRIM_MEMORY_RUNNING_MODERATE:
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_RUNNING_CRITICAL:
                // Running levels call clearMemory(). The rest, including unknown levels, pass their value to
                // trimMemory(level).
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
