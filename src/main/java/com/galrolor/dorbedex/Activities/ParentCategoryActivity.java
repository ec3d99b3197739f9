package com.galrolor.dorbedex.Activities;

import app.platform.TimerCallbackHolder;

import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;

import dialogs.LoadingDialog;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.ui3.ResponseCallback;
import app.ui3.CategoryClickListener;
import app.ui3.ParentCategoryCallback;

/**
 * Lists the top-level categories in a single column, with pull-to-refresh. The waitTemplate and
 * sale cards open through CategoryClickListener with index 0 and 1.
 */
public class ParentCategoryActivity extends ParentActivity {


    /**
     * The generic fields hold this screen's views: text1 the RecyclerView, target the layout
     * manager, text2 the LoadingDialog, data the refresh layout, text3 and extra the two cards.
     * They are cast back where used, so their types must match these assignments.
     */
    public TimerCallbackHolder views;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must come first, because it sets ResponseCallback.frameContainer for the inflate below.
        super.onCreate(savedInstanceState);
        try {
            // An exception anywhere below ends setup silently, and later fields stay null.
            getLayoutInflater().inflate(R.layout.parent_category, ResponseCallback.frameContainer);
            views = new TimerCallbackHolder(5);
            // Find RecyclerView by ID
            views.text1 = findViewById(R.id.recyclerview);
            // Initialize LayoutManager with GridLayoutManager
            views.target = new GridLayoutManager(getApplicationContext(), 2);
            // Use a single column and set the LayoutManager for the RecyclerView
            ((GridLayoutManager) views.target).setSpanCount(1);
            ((RecyclerView) views.text1).setLayoutManager((GridLayoutManager) views.target);
            // Initialize the loading dialog
            views.text2 = new LoadingDialog(this);
            // Find PtrClassicFrameLayout by ID and configure it
            views.data = findViewById(R.id.ptr_classic_frame_layout);
            ((PtrClassicFrameLayout) views.data).setLastUpdateTimeRelateObject(this);
            // Find CardViews by ID and set click listeners
            views.text3 = findViewById(R.id.waitTemplate);
            ((CardView)views.text3).setOnClickListener(new CategoryClickListener(this, 0));
            // Each card's listener gets its own index: 0 for waitTemplate, 1 for sale.
            views.extra = findViewById(R.id.sale);
            ((CardView)views.extra).setOnClickListener(new CategoryClickListener(this, 1));
            // Set the pull-to-refresh handler
            ((PtrClassicFrameLayout) views.data).setPtrHandler(new ParentCategoryCallback(this));
            // Load the primary categories
            loadParentCategories();
        } catch (Exception ignored) {
        }
    }

    /**
     * Requests all top-level categories. Only the pass is sent, with no token or category id.
     * views.text2 must already hold the LoadingDialog, so call this only after onCreate.
     */
    public final void loadParentCategories() {
        // Set up retrofit

        try {
            // The base URL must end with "/", or Retrofit's builder throws. Any exception here is
            // swallowed.
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.store.example/StoreApi/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            // Show the loading dialog
            ((LoadingDialog) views.text2).show();
            // Create PassViewModel with necessary data
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("API_PASSWORD_PLACEHOLDER");
            // Create RegisterAndLoginInterface instance
            RegisterAndLoginInterface passResultModel = retrofit.create(RegisterAndLoginInterface.class);
            // Call the API to get all primary categories and enqueue the callback
            passResultModel.GetAllParentCategory(passViewModel).enqueue(new ParentCategoryCallback(this));
        } catch (Exception ignored) {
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
            // Kept statically so showBasketBadge can find the cart item through it.
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.menu, ResponseCallback.menu);
            ResponseCallback.searchItem = menu.findItem(R.id.action_cart);
            ResponseCallback.shareItem = menu.findItem(R.id.action_share);
            ResponseCallback.cartItem = menu.findItem(R.id.action_back);
            ResponseCallback.favoriteItem = menu.findItem(R.id.action_favorite);
            ResponseCallback.filterItem = menu.findItem(R.id.action_filter);

            // Only the action_back item (held in cartItem) and the action_cart item (held in
            // searchItem) stay visible.
            ResponseCallback.cartItem.setVisible(true);
            ResponseCallback.favoriteItem.setVisible(false);
            ResponseCallback.filterItem.setVisible(false);
            ResponseCallback.shareItem.setVisible(false);
            ResponseCallback.searchItem.setVisible(true);
            // No server request is made. The badge shows the static basketCount as it stands.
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
    public final boolean onOptionsItemSelected(final MenuItem item) {
        try {
            if (item.getItemId() == R.id.action_back) {
                // ParentActivity's version closes an open drawer first, and on the task root asks
                // before leaving.
                super.onBackPressed();
            }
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
        // The RUNNING_* levels clear Glide's memory cache completely. Every other level is passed
        // on to Glide's trimMemory.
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
