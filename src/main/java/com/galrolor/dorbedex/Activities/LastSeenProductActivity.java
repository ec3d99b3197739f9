/*
 * Shows the products the user has viewed recently. onCreate inflates the layout into
 * ResponseCallback.frameContainer and stores its views in a generic TimerCallbackHolder, whose
 * slots are cast back to their real types at each use. It then calls loadLastSeen with the
 * categoryId set in the constructor. loadLastSeen shows the LoadingDialog and enqueues a
 * ProductLastSeen request, which LastSeenProductRefreshCallback answers; that callback type also
 * handles the pull gesture. The menu setup matches the other list screens, with cart and search
 * visible.
 */
package com.galrolor.dorbedex.Activities;

import app.platform.TimerCallbackHolder;

import app.dorbedex.listeners.ClickHandler;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;


import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.settings.PreferenceStore;

import app.ui3.ResponseCallback;
import app.ui3.LastSeenProductRefreshCallback;

import dialogs.LoadingDialog;

public class LastSeenProductActivity extends ParentActivity
{
    /**
     * Slot use: text1 holds the RecyclerView, text2 the clickable LinearLayout, text3 the title
     * TextView, target the GridLayoutManager, extra the LoadingDialog and data the refresh layout.
     * Each cast depends on this mapping. Storing another type in a slot makes its cast throw
     * ClassCastException, which the surrounding catch swallows.
     */
    public TimerCallbackHolder views;
    public String categoryId;

    public LastSeenProductActivity() {
        // Fixed id that onCreate's first load sends as id_cat.
        this.categoryId = "A1";
    }

    /**
     * views.extra must already hold the LoadingDialog, so onCreate calls this only after creating
     * the dialog. Failures are caught here, so the caller continues.
     */
    public final void loadLastSeen(String categoryId) {
        try {

            Retrofit retrofit = (new Retrofit.Builder()).baseUrl("https://api.store.example/api/").
                    addConverterFactory(GsonConverterFactory.create()).build();

            PassViewModel passViewModel = new PassViewModel();
            String pass = "YOUR_API_PASS";
            passViewModel.setPass(pass);
            passViewModel.setId_cat(categoryId);

            ((LoadingDialog) views.extra).show();

            passViewModel.setToken(PreferenceStore.getToken(getApplicationContext()));
            Call call = retrofit.create(RegisterAndLoginInterface.class).ProductLastSeen(passViewModel);
            call.enqueue(new LastSeenProductRefreshCallback(this));
        } catch (Exception e) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            getLayoutInflater().inflate(R.layout.activity_last_seen_product,
                    ResponseCallback.frameContainer);

            // 4 is passed to the holder's constructor.
            views = new TimerCallbackHolder(4);
            views.text2 = findViewById(R.id.my_last_seen);
            views.text3 = findViewById(R.id.txt_title1);
            views.text1 = findViewById(R.id.recycler);

            // One span with orientation 1, which is RecyclerView.VERTICAL, gives a single-column
            // vertical list.
            views.target =
                    new GridLayoutManager(getApplicationContext(), 1);
            ((GridLayoutManager)views.target).setOrientation(1);
            ((RecyclerView) views.text1).setLayoutManager((GridLayoutManager)views.target);

            views.extra = new LoadingDialog(this);

            views.data = findViewById(R.id.refresh_header_layout);
            ((PtrClassicFrameLayout) views.data).setLastUpdateTimeRelateObject(this);
            ((PtrClassicFrameLayout) views.data).setPtrHandler(new LastSeenProductRefreshCallback(this));

            // Exceptions inside loadLastSeen are caught there, so the title text and the
            // ClickHandler below are still set if the request fails to start.
            loadLastSeen(categoryId);

            ((TextView) views.text3).setText("مشاهده های اخیر من");
            ((LinearLayout) views.text2).setOnClickListener(new ClickHandler(18, LastSeenProductActivity.this));

        } catch (Exception e) {
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        try {
            // Same static menu setup as the other screens; search stays visible here.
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

            ResponseCallback.searchItem.setVisible(true);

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
                // Running levels call clearMemory(). All others pass the level to trimMemory(level).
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
