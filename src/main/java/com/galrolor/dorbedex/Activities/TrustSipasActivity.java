/*
 * Shows a page inside the ParentActivity frame. onCreate inflates its layout into the container
 * held by ResponseCallback, then fires two asynchronous requests: one for slider content and one
 * for this page's content, with a loading dialog shown for the second. The options menu stores its
 * items in ResponseCallback's static fields and leaves only the cart visible, and picking the cart
 * goes back. Memory trimming is passed to Glide.
 */
package com.galrolor.dorbedex.Activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.bumptech.glide.Glide;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.settings.PreferenceStore;

import app.ui3.ResponseCallback;
import app.ui3.PriorityConfigFactory;
import app.ui3.ViewRefs;

import dialogs.LoadingDialog;

public class TrustSipasActivity extends ParentActivity {

    /**
     * Created in onCreate before requestTrustSipas runs, since that method shows views.loader.
     */
    public ViewRefs views;

    /**
     * Sends the pass and the stored token, shows the loader before enqueueing, and hands the reply
     * to a ResponseCallback built with 11 and this activity. Any exception is swallowed.
     */
    public final void requestTrustSipas(){
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            passViewModel.setToken(PreferenceStore.getToken(getApplicationContext()));

            views.loader.show();

            RegisterAndLoginInterface registerAndLoginInterface = retrofit.create(RegisterAndLoginInterface.class);
            registerAndLoginInterface.TrustSipas(passViewModel).enqueue(new ResponseCallback(11, this));
        } catch (Exception t) {

        }

    }

    /**
     * Requests slider data with only the pass and no token, and passes the reply to a
     * PriorityConfigFactory. No loader is shown for this call.
     */
    public final void loadSlider() {
        try {

            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAndLoginInterface registerAndLoginInterface = retrofit.create(RegisterAndLoginInterface.class);
            registerAndLoginInterface.Slider3(passViewModel).enqueue(new PriorityConfigFactory());

        } catch (Exception e) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {

            getLayoutInflater().inflate(R.layout.a_trust_sipas, ResponseCallback.frameContainer);

            views = new ViewRefs();

            views.loader = new LoadingDialog(this);
            views.label = findViewById(R.id.t_contact_us);

            // Both calls only enqueue, so the slider and page requests run concurrently and their
            // replies may arrive in either order.
            loadSlider();
            requestTrustSipas();
        }  catch (Exception d) {
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.m_single_product, ResponseCallback.menu);

            ResponseCallback.searchItem = menu.findItem(R.id.i_search);
            ResponseCallback.shareItem = menu.findItem(R.id.i_share);
            ResponseCallback.cartItem = menu.findItem(R.id.i_shopping);
            ResponseCallback.favoriteItem = menu.findItem(R.id.i_archive);
            ResponseCallback.filterItem = menu.findItem(R.id.i_filtering);

            ResponseCallback.cartItem.setVisible(true);
            ResponseCallback.favoriteItem.setVisible(false);
            ResponseCallback.filterItem.setVisible(false);
            ResponseCallback.shareItem.setVisible(false);
            ResponseCallback.searchItem.setVisible(false);

            // Runs after the static items point at this menu.
            ParentActivity.showBasketBadge(this);
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            // The cart action acts as Back here; the item still reaches
            // super.onOptionsItemSelected afterwards.
            if (item.getItemId() == R.id.i_shopping) {
                super.onBackPressed();
            }

            return super.onOptionsItemSelected(item);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        // Running-level signals clear Glide's memory cache; all other levels let Glide trim
        // according to the level.
        switch (level) {
            case TRIM_MEMORY_RUNNING_MODERATE:
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_RUNNING_CRITICAL:
                // Release memory related to UI elements, such as bitmap caches.
                Glide.get(this).clearMemory();
                break;
            case TRIM_MEMORY_UI_HIDDEN:
                // اپلیکشن توی پس زمینه اجرا میشه
            case TRIM_MEMORY_BACKGROUND:
            case TRIM_MEMORY_MODERATE:
            case TRIM_MEMORY_COMPLETE:
            default:
                // Release any non-critical data structures.
                Glide.get(this).trimMemory(level);
        }
    }
}
