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

import dialogs.LoadingDialog;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.settings.PreferenceStore;

import app.ui3.ResponseCallback;
import app.ui3.CustomerOrderCallback;
import app.ui3.ScreenViews;

/**
 * {@link ParentActivity} subclass that lists customer orders loaded from the server,
 * with a loading dialog and pull-to-refresh.
 */
public class OrderrCustomerActivity extends ParentActivity {

    /**
     * Set up in onCreate. loadOrders reads views.adapter, so it must only run after onCreate has
     * assigned it.
     */
    public ScreenViews views;

    // Category ID used to fetch all orders
    public String category_id = "A4";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This must run first. ParentActivity.onCreate sets ResponseCallback.frameContainer, which
        // the inflate below uses as its parent.
        super.onCreate(savedInstanceState);
        // An exception here ends setup silently. Views assigned before the failing step stay set,
        // and later ones stay null.
        try {
            // Inflates this screen's layout into the shared frame container of activity_parent.
            getLayoutInflater().inflate(R.layout.nested_orders, ResponseCallback.frameContainer);
            views = new ScreenViews();
            views.container = findViewById(R.id.khaliNested);
            // Get RecyclerView instance from layout
            views.recyclerView = findViewById(R.id.recyclerview);
            // Get TextView instance for the header from layout
            views.textView = findViewById(R.id.text_view);
            // Initialize LayoutManager and set it to the RecyclerView
            views.layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL,
                    false);
            views.recyclerView.setLayoutManager(views.layoutManager);
            // Set the header text
            views.textView.setText("تمام سفارشات");
            // Initialize loading dialog
            views.adapter = new LoadingDialog(this);
            // Find and configure PtrClassicFrameLayout for pull-to-refresh
            views.ptrLayout = findViewById(R.id.ptr_classic_frame_layout);
            // Object used to track the last update time
            views.ptrLayout.setLastUpdateTimeRelateObject(this);
            // Set PtrHandler for handling pull-to-refresh events
            views.ptrLayout.setPtrHandler(new CustomerOrderCallback(this));
            // Load all orders initially
            loadOrders(category_id);
            // Set click listener for the container
            views.container.setOnClickListener(new ClickHandler(21, this));
        } catch (Exception ignored) {
            // Ignore exceptions during creation
        }
    }

    /**
     * Loads the customer's orders from the server based on the selected category.
     *
     * @param id The ID of the category of orders to load.
     */
    public final void loadOrders(String id) {
        // If views or views.adapter is still null, the exception is caught and no request is sent.
        try {
            // Create Retrofit instance
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.store.example/StoreApi/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            // Show the loading dialog
            views.adapter.show();
            // Create PassViewModel with necessary data
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("API_PASSWORD_PLACEHOLDER");
            // The category sent to the server. onCreate passes category_id, which starts as "A4".
            passViewModel.setId_cat(id);
            // The stored login token goes with every request.
            passViewModel.setToken(PreferenceStore.getToken(getApplicationContext()));
            // Create RegisterAndLoginInterface instance
            RegisterAndLoginInterface passResultModel = retrofit.create(RegisterAndLoginInterface.class);
            // Call the API to get all orders and enqueue the callback
            passResultModel.GetAllorderCustomer(passViewModel).enqueue(new CustomerOrderCallback(this));

        } catch (Exception ignored) {
            // Ignore request errors
        }
    }

    /**
     * Inflates the options menu, shows only the back and cart items and updates the cart badge.
     *
     * @param menu The options menu in which you place your items.
     * @return true if the menu was set up, false on error.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            // Kept in a static field because showBasketBadge finds the cart item through
            // ResponseCallback.menu. It must be set before the badge call below.
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.menu, ResponseCallback.menu);
            ResponseCallback.searchItem = menu.findItem(R.id.action_cart);
            ResponseCallback.shareItem = menu.findItem(R.id.action_share);
            // Each field keeps the item of the id on its line. cartItem holds action_back, and
            // searchItem holds action_cart.
            ResponseCallback.cartItem = menu.findItem(R.id.action_back);
            ResponseCallback.favoriteItem = menu.findItem(R.id.action_favorite);
            ResponseCallback.filterItem = menu.findItem(R.id.action_filter);

            // Only the action_back and action_cart items stay visible. Share, favorite and filter
            // are hidden.
            ResponseCallback.cartItem.setVisible(true);
            ResponseCallback.favoriteItem.setVisible(false);
            ResponseCallback.filterItem.setVisible(false);
            ResponseCallback.shareItem.setVisible(false);
            ResponseCallback.searchItem.setVisible(true);
            // This replaces the parent's menu setup, so no basket request is made. The badge shows
            // the static basketCount as it currently stands.
            showBasketBadge(this);
            return true;
        } catch (Exception x) {
            // Returning false keeps the options menu from being shown.
            return false;
        }

    }


    /**
     * Goes back when the back item is selected.
     *
     * @param item The menu item that was selected.
     * @return the result of the base implementation, or false on error.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            if (id == R.id.action_back) {
                // This is ParentActivity's version. It closes an open drawer first, and on the
                // task root it asks before leaving instead of going back.
                super.onBackPressed();
            }
            // Other items still get the base handling.
            return super.onOptionsItemSelected(item);
        } catch (Exception x) {
            return false;
        }
    }

    /**
     * Clears or trims Glide's memory cache depending on the trim level.
     *
     * @param level The context's current trim level.
     */
    @Override
    public final void onTrimMemory(int level) {
        // The RUNNING_* levels arrive while the app is in the foreground and clear Glide's whole
        // memory cache. Every other level is passed on to Glide's trimMemory.
        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:
                Glide.get(this).clearMemory();
                break;

            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
                Glide.get(this).trimMemory(level);
                break;

            case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
            case ComponentCallbacks2.TRIM_MEMORY_MODERATE:
                Glide.get(this).trimMemory(level);
                break;
            default:
                Glide.get(this).trimMemory(level);
                break;
        }
    }

}
