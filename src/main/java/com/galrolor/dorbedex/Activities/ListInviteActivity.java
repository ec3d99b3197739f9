/*
 * Lists the user's invites. onCreate inflates a list layout into ResponseCallback.frameContainer
 * and sets up a vertical RecyclerView, a LoadingDialog kept in views.adapter and a pull-to-refresh
 * layout. It then calls loadInvites, which sends only the pass and stored token, shows the dialog
 * and enqueues ListInvite. A ListInviteCallback receives the reply, and another ListInviteCallback
 * handles the pull gesture. The options menu matches the order status screen except that search is
 * hidden.
 */
package com.galrolor.dorbedex.Activities;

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
import app.ui3.ListInviteCallback;
import app.ui3.ListViews;

import dialogs.LoadingDialog;

public class ListInviteActivity extends ParentActivity
{
    public ListViews views;

    /**
     * Takes no input beyond the stored token, so each call asks for the same list. It needs
     * views.adapter from onCreate; without it the NullPointerException is caught and nothing is
     * sent.
     */
    public final void loadInvites() {
        try {

            PassViewModel passViewModel = new PassViewModel();
            String pass = "YOUR_API_PASS";
            passViewModel.setPass(pass);
            passViewModel.setToken(PreferenceStore.getToken(getApplicationContext()));

            Retrofit retrofit = (new Retrofit.Builder()).baseUrl("https://api.store.example/api/")
                    .addConverterFactory(GsonConverterFactory.create()).build();

            // Shown after the Retrofit instance is built and before the call is queued.
            views.adapter.show();

            Call call = retrofit.create(RegisterAndLoginInterface.class).ListInvite(passViewModel);
            call.enqueue(new ListInviteCallback(this));
        } catch (Exception e) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {

            // The recycler and refresh views are looked up after this inflate, so it must come
            // first.
            getLayoutInflater().inflate(R.layout.fragment_include_contnet,
                    ResponseCallback.frameContainer);
            views = new ListViews();

            views.recyclerView = findViewById(R.id.recycler);
            views.layoutManager =
                    new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);

            views.recyclerView.setLayoutManager(views.layoutManager);

            views.adapter = new LoadingDialog(this);

            views.refreshLayout = findViewById(R.id.refresh_header_layout);
            views.refreshLayout.setLastUpdateTimeRelateObject(this);
            views.refreshLayout.setPtrHandler(new ListInviteCallback(this));

            // Called last, once views.adapter exists.
            loadInvites();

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

            // Search is hidden on this screen, unlike on the status and last-seen screens.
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

        switch (level) {

            case TRIM_MEMORY_RUNNING_MODERATE:
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_RUNNING_CRITICAL:
                // Running levels call clearMemory(). Every other level goes to trimMemory(level).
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
