/*
 * Shows the basket contents. onCreate inflates the layout into the shared frame container,
 * attaches a list layout manager and a pull-to-refresh handler, and requests the basket products
 * right away. The three request methods follow one pattern: build a Retrofit client, attach the
 * saved token and queue the call with OptionCallback in modes 1, 2 and 3. The first two modes show
 * the LoadingDialog held in listViews.adapter. Pull-to-refresh is handled by OptionCallback in
 * mode 0, and a click on the text view goes to ClickHandler with code 19.
 */
package com.galrolor.dorbedex.Activities;

import app.dorbedex.listeners.ClickHandler;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.settings.PreferenceStore;

import app.ui3.ResponseCallback;
import app.ui3.OptionCallback;
import app.ui3.ScreenViews;

import dialogs.LoadingDialog;

public class OptionActivity extends ParentActivity {

    /**
     * Besides the views, the adapter field of this holder stores a LoadingDialog, which the
     * request methods show.
     */
    public ScreenViews listViews;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // This line needs ResponseCallback.frameContainer to be set by the time super.onCreate
            // returns, or the layout is not attached to it.
            getLayoutInflater().inflate(R.layout.activity_option, ResponseCallback.frameContainer);
            listViews = new ScreenViews();
            listViews.container = findViewById(R.id.arl);
            listViews.recyclerView = findViewById(R.id.brv);
            listViews.textView = findViewById(R.id.rltt);
            listViews.layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            listViews.recyclerView.setLayoutManager(listViews.layoutManager);
            // The dialog must exist before loadProductBasket below, which calls show on it first.
            listViews.adapter = new LoadingDialog(OptionActivity.this);
            listViews.ptrLayout = findViewById(R.id.NotifyListContainer);
            // Ties the pull-to-refresh header's last-update time to this activity.
            listViews.ptrLayout.setLastUpdateTimeRelateObject(this);
            listViews.ptrLayout.setPtrHandler(new OptionCallback(OptionActivity.this, 0));
            loadProductBasket();

            listViews.textView.setOnClickListener(new ClickHandler(19, this));

        } catch (Exception exception) {

        }
    }

    /**
     * Uses the same static ResponseCallback storage as the other screens, overwriting whatever an
     * earlier screen stored. Here the cart and search actions are visible. Returns false on an
     * exception so no menu is shown.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.main_menu, ResponseCallback.menu);
            ResponseCallback.searchItem = menu.findItem(R.id.action_search);
            ResponseCallback.shareItem = menu.findItem(R.id.action_share);
            ResponseCallback.cartItem = menu.findItem(R.id.action_cart);
            ResponseCallback.favoriteItem = menu.findItem(R.id.action_favorite);
            ResponseCallback.filterItem = menu.findItem(R.id.action_filter);
            ResponseCallback.cartItem.setVisible(true);
            ResponseCallback.favoriteItem.setVisible(false);
            ResponseCallback.filterItem.setVisible(false);
            ResponseCallback.shareItem.setVisible(false);
            ResponseCallback.searchItem.setVisible(true);
            ParentActivity.showBasketBadge(this);
            return true;
        } catch (Exception exception) {

            return false;
        }
    }

    /**
     * The cart action goes back to the previous screen. The item is still passed to the parent
     * handler afterwards.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            if (item.getItemId() == R.id.action_cart) {
                super.onBackPressed();
            }

            return super.onOptionsItemSelected(item);
        } catch (Exception exception) {
            return false;
        }
    }

    /**
     * Running-memory pressure clears Glide's memory cache, and every other level is passed to
     * Glide's trimMemory.
     */
    @Override
    public final void onTrimMemory(int level) {

        switch (level) {
            case TRIM_MEMORY_RUNNING_MODERATE:
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_RUNNING_CRITICAL:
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

    public int index;

    /**
     * Shows the dialog, then requests the basket's products with the saved token. OptionCallback
     * handles the response in mode 1. This method also runs during onCreate.
     */
    public final void loadProductBasket() {
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.store.example/api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            listViews.adapter.show();
            PassViewModel model = new PassViewModel();
            model.setPass("YOUR_API_PASS");
            model.setToken(PreferenceStore.getToken(getApplicationContext()));
            retrofit.create(RegisterAndLoginInterface.class).ProductBasket(model).enqueue(new OptionCallback(OptionActivity.this, 1));
        } catch (Exception exception) {

        }

    }

    /**
     * Has the same shape as loadProductBasket, but calls the CheckBasket endpoint and uses
     * OptionCallback mode 2. The dialog is shown while the model is still being filled, before the
     * call is queued.
     */
    public final void checkBasket() {
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.store.example/api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            PassViewModel model = new PassViewModel();
            model.setPass("YOUR_API_PASS");
            listViews.adapter.show();
            model.setToken(PreferenceStore.getToken(getApplicationContext()));
            retrofit.create(RegisterAndLoginInterface.class).CheckBasket(model).enqueue(new OptionCallback(OptionActivity.this, 2));
        } catch (Exception exception) {

        }
    }

    /**
     * Unlike the other two requests, this one shows no dialog. Its response goes to OptionCallback
     * in mode 3.
     */
    public final void loadBestCategories() {
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.store.example/api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            PassViewModel model = new PassViewModel();
            model.setPass("YOUR_API_PASS");
            model.setToken(PreferenceStore.getToken(getApplicationContext()));
            retrofit.create(RegisterAndLoginInterface.class).GetAllBestCategory(model).enqueue(new OptionCallback(OptionActivity.this, 3));
        } catch (Exception exception) {

        }
    }
}
