/*
 * Shows a list of orders. onCreate inflates the layout into the shared frame container, sets up
 * the list and a fixed header text, and requests orders for the default category right away.
 * loadOrders shows the loading dialog, sends the category with the saved token and passes the
 * response to OrderCallback. The same callback type also serves as the pull-to-refresh handler. A
 * click on the container goes to ClickHandler with code 20.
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
import app.ui3.OrderCallback;
import app.ui3.ScreenViews;

import dialogs.LoadingDialog;

public class OrderrActivity extends ParentActivity {

    public ScreenViews listViews;

    /**
     * The category sent on the first load. Because the field is public and mutable, changing it
     * affects only later loadOrders calls that pass it.
     */
    public String categoryId = "A4";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getLayoutInflater().inflate(R.layout.activity_orderr, ResponseCallback.frameContainer);
            listViews = new ScreenViews();
            listViews.container = findViewById(R.id.orderLayout);
            listViews.recyclerView = findViewById(R.id.brv);
            listViews.textView = findViewById(R.id.atabt);
            listViews.layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            listViews.recyclerView.setLayoutManager(listViews.layoutManager);
            // The header text is set in code, replacing whatever text the layout gives this view.
            listViews.textView.setText("تمام سفارشات");
            // The dialog has to exist before loadOrders below, which shows it first.
            listViews.adapter = new LoadingDialog(OrderrActivity.this);
            listViews.ptrLayout = findViewById(R.id.NotifyListContainer);
            listViews.ptrLayout.setLastUpdateTimeRelateObject(this);
            // Pull-to-refresh and the initial request both hand their results to OrderCallback,
            // each with its own instance.
            listViews.ptrLayout.setPtrHandler(new OrderCallback(OrderrActivity.this));
            loadOrders(categoryId);
            listViews.container.setOnClickListener(new ClickHandler(20, this));

        } catch (Exception exception) {

        }
    }

    /**
     * Shows the dialog, then requests orders with the given category sent as id_cat along with the
     * saved token. OrderCallback receives the response.
     */
    public final void loadOrders(String category) {
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.store.example/api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            listViews.adapter.show();
            PassViewModel model = new PassViewModel();
            model.setPass("YOUR_API_PASS");
            model.setId_cat(category);
            model.setToken(PreferenceStore.getToken(getApplicationContext()));
            retrofit.create(RegisterAndLoginInterface.class).GetAllorder(model).enqueue(new OrderCallback(OrderrActivity.this));
        } catch (Exception exception) {

        }
    }

    /**
     * Stores the menu and its items in static ResponseCallback fields shared with the other
     * screens. The cart and search actions are visible. Returns false on an exception so no menu
     * is shown.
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
     * The cart action goes back to the previous screen, then the item is still passed to the
     * parent handler.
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
}
