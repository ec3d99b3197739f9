/*
 * Shows a vertical list of help entries fetched from the server, inside the shared frame container
 * used by the other screens. onCreate inflates the layout into ResponseCallback.frameContainer,
 * fills a ListViews holder with the RecyclerView, its layout manager, a LoadingDialog and the
 * pull-to-refresh frame, and only then calls loadHelp. loadHelp needs binding.adapter to exist,
 * which is why it runs last. A HelpPageCallback given this activity handles both the asynchronous
 * GetAllHelp reply and the pull-to-refresh gesture. The options menu is stored in static
 * ResponseCallback fields, so each screen that builds a menu overwrites what the previous one left
 * there.
 */
package com.galrolor.dorbedex.Activities;

import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.settings.PreferenceStore;

import app.ui3.HelpPageCallback;
import app.ui3.ResponseCallback;
import app.ui3.ListViews;
import dialogs.LoadingDialog;

public class HelpActivity extends ParentActivity {

    /**
     * Null until onCreate assigns it; loadHelp dereferences binding.adapter, so calling loadHelp
     * earlier only reaches its empty catch and sends no request.
     */
    public ListViews binding;

    /**
     * Builds a new Retrofit client on every call and sends the fixed pass with the login token
     * read from PreferenceStore. enqueue returns at once, and the reply goes to a new
     * HelpPageCallback. Any exception ends the method quietly without a request.
     */
    public final void loadHelp() {
        try {
            PassViewModel passViewModel = new PassViewModel();

            passViewModel.setPass("YOUR_API_PASS");
            passViewModel.setToken(PreferenceStore.getToken(getApplicationContext()));

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.store.example/api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            // The dialog is shown before the request is queued, so it is already on screen
            // whatever the reply time; nothing in this method hides it.
            binding.adapter.show();
            RegisterAndLoginInterface registerInterface = retrofit.create(RegisterAndLoginInterface.class);
            registerInterface.GetAllHelp(passViewModel).enqueue(new HelpPageCallback(this));
        } catch (Exception e) {

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Attaches the layout to the shared static container instead of calling
            // setContentView, which is how findViewById below can see these views.
            getLayoutInflater().inflate(R.layout.activity_help, ResponseCallback.frameContainer);
            binding = new ListViews();

            binding.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
            binding.layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            binding.recyclerView.setLayoutManager(binding.layoutManager);

            binding.adapter = new LoadingDialog(HelpActivity.this);

            // The same callback class that handles the network reply also serves as the
            // pull-to-refresh handler, and this activity is the object the frame's last-update
            // label is tied to.
            binding.refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.ptr_frame);
            binding.refreshLayout.setLastUpdateTimeRelateObject(this);
            binding.refreshLayout.setPtrHandler(new HelpPageCallback(this));
            loadHelp();
        } catch (Exception e) {

        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            // These static fields are shared by every activity, and the menu created most recently
            // replaces them.
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.menu, ResponseCallback.menu);

            ResponseCallback.searchItem = menu.findItem(R.id.action_search);
            ResponseCallback.shareItem = menu.findItem(R.id.action_share);
            ResponseCallback.cartItem = menu.findItem(R.id.action_cart);
            ResponseCallback.favoriteItem = menu.findItem(R.id.action_favorite);
            ResponseCallback.filterItem = menu.findItem(R.id.action_filter);

            // Only the cart action is visible on this screen.
            ResponseCallback.cartItem.setVisible(true);
            ResponseCallback.favoriteItem.setVisible(false);
            ResponseCallback.filterItem.setVisible(false);
            ResponseCallback.shareItem.setVisible(false);
            ResponseCallback.searchItem.setVisible(false);

            showBasketBadge(HelpActivity.this);

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            // The cart action works as Back here; the superclass still receives the item
            // afterwards and its result is returned.
            if (id == R.id.action_cart) {
                super.onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // The three RUNNING levels, which arrive while the app is still in the foreground, empty
        // Glide's whole memory cache. Every other level, including UI_HIDDEN and unknown values,
        // is passed unchanged to Glide.trimMemory, so those separate cases act the same as
        // default.
        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
                Glide.get(this).clearMemory();
                break;
            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
                Glide.get(this).trimMemory(level);
                break;
            case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
            case ComponentCallbacks2.TRIM_MEMORY_MODERATE:
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
                Glide.get(this).trimMemory(level);
                break;
            default:
                Glide.get(this).trimMemory(level);
                break;
        }
    }
}
