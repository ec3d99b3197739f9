/*
 * Hosts a screen in ParentActivity's shared frame with two tappable rows and a slider request that
 * fires on start. onCreate builds a MultiTaskCallback holder and binds the first and second rows
 * to NavClickListener with codes 0 and 1. It then calls loadSlider, which posts a PassViewModel
 * holding only the pass to Slider2 and gives the reply to IndexedCallback built with 27. The menu
 * shows the cart and search items, and the cart item acts as back.
 */
package com.galrolor.dorbedex.Activities;

import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;

import callbacks.IndexedCallback;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.settings.PreferenceStore;

import app.dispatch2.MultiTaskCallback;

import app.ui3.NavClickListener;
import app.ui3.ResponseCallback;

public class EtebarHedieActivity extends ParentActivity {

    /**
     * Used as a view holder: owner keeps the first row and target keeps the second.
     */
    public MultiTaskCallback views;

    public final void loadSlider() {
        try {
            // No token is set, so this request carries only the pass.
            PassViewModel model = new PassViewModel();
            model.setPass("YOUR_API_PASSWORD");
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.store.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAndLoginInterface service = retrofit.create(RegisterAndLoginInterface.class);
            // The reply goes to an IndexedCallback built with 27. Errors raised while building or
            // queuing the call are swallowed.
            service.Slider2(model).enqueue(new IndexedCallback(27));
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getLayoutInflater().inflate(R.layout.etebar_activity, ResponseCallback.frameContainer);
            views = new MultiTaskCallback(3);
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                extras.getInt("Idshop");
            }

            // Both rows are cast to LinearLayout; another view type throws, and the catch skips
            // the remaining setup, including loadSlider.
            views.owner = findViewById(R.id.first);
            ((LinearLayout) views.owner).setOnClickListener(new NavClickListener(this, 0));
            views.target = findViewById(R.id.second);
            ((LinearLayout) views.target).setOnClickListener(new NavClickListener(this, 1));
            // Started after both listeners are attached.
            loadSlider();

        } catch (Exception ignored) {
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            // These static menu fields are shared with other screens and overwritten on every
            // call.
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.menu_home, ResponseCallback.menu);
            ResponseCallback.searchItem = menu.findItem(R.id.action_search);
            ResponseCallback.shareItem = menu.findItem(R.id.action_check);
            ResponseCallback.cartItem = menu.findItem(R.id.action_cart);
            ResponseCallback.favoriteItem = menu.findItem(R.id.action_favorite);
            ResponseCallback.filterItem = menu.findItem(R.id.action_sortbytype);
            // Cart and search are shown here, while favourite, filter and share are hidden.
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
            // The cart item triggers the back behaviour, then falls through to the superclass
            // handler.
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
        // Does not call super.onTrimMemory. Glide's memory cache is cleared at the running
        // pressure levels and trimmed by level otherwise.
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
