/*
 * Shows a single slider entry from the store API with an image, a title and a button. onCreate
 * reads the slider id from the intent, stores the three views in an OrderViews holder and calls
 * loadSlider, which shows the loading dialog and enqueues GetSingleSlider with the id as id_cat.
 * The reply goes to a ResponseCallback created with code 10 and this activity, and the button
 * click goes to a ClickHandler with code 28. The toolbar and memory handling follow the pattern of
 * the sibling screens, with only the basket item visible.
 */
package com.galrolor.dorbedex.Activities;

import holders.OrderViews;

import app.dorbedex.listeners.ClickHandler;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.settings.PreferenceStore;

import app.ui3.ResponseCallback;

import dialogs.LoadingDialog;

public class SingleSliderActivity extends ParentActivity {

    // ===============================
    // UI
    // ===============================
    public OrderViews views;

    // ===============================
    // DATA
    // ===============================
    public int sliderId;

    // ===============================
    // FIELDS
    // ===============================
    public String title;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            getLayoutInflater().inflate(R.layout.activity_single_slider, ResponseCallback.frameContainer);

            views = new OrderViews();

            try {
                // A missing extras bundle throws here and is ignored, leaving sliderId at 0, and
                // loadSlider below still runs with that 0.
                sliderId = getIntent().getExtras().getInt("IdSlider");
            } catch (Exception ignored) {
            }

            // ===============================
            // UI INIT
            // ===============================
            views.loadingDialog = new LoadingDialog(this);

            // The views are stored on views before loadSlider enqueues its request, so they are
            // already set when the asynchronous reply can arrive.
            views.imageView   = (ImageView) findViewById(R.id.single_slider_image);
            views.button      = (Button) findViewById(R.id.single_slider_btn);
            views.titleView   = (TextView) findViewById(R.id.single_slider_title);

            // ===============================
            // LOAD DATA
            // ===============================
            loadSlider(sliderId);

            // ===============================
            // BUTTON
            // ===============================
            ((Button) views.button).setOnClickListener(
                    new ClickHandler(28, this));

        } catch (Exception ignored) {
        }
    }

    // ===============================
    // LOAD SLIDER
    // ===============================
    public final void loadSlider(int sliderId) {
        // Unlike the paged shop screen, every call shows the dialog, since there is no offset to
        // check.
        try {
            Retrofit.Builder builder = new Retrofit.Builder();

            Retrofit retrofit = builder
                    .baseUrl("https://api.store.example/StoreApi/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAndLoginInterface registerInterface =
                    retrofit.create(RegisterAndLoginInterface.class);

            PassViewModel model = new PassViewModel();
            model.setPass("YOUR_API_PASS");
            // The slider id goes into the id_cat field as a string, so 12 is sent as "12".
            model.setId_cat(String.valueOf(sliderId));
            model.setToken(PreferenceStore.getToken(getApplicationContext()));

            ((LoadingDialog) views.loadingDialog).show();

            // Code 10 is what this screen passes to ResponseCallback along with itself for the
            // slider reply.
            registerInterface.GetSingleSlider(model).enqueue(new ResponseCallback(10, this));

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

            ResponseCallback.cartItem.setVisible(true);
            ResponseCallback.favoriteItem.setVisible(false);
            ResponseCallback.filterItem.setVisible(false);
            ResponseCallback.shareItem.setVisible(false);
            // Search is hidden here, while the shop screen keeps it visible.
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
        // The parent handler runs first, then Glide's memory cache is cleared under running
        // pressure or trimmed at every other level.
        super.onTrimMemory(level);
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
