/*
 * Lists customers in a refreshable list, with a floating button that hands clicks to ClickHandler
 * with code 13. onCreate inflates the layout into the shared container, fills customerViews,
 * assigns the loading dialog, and calls loadCustomers. loadCustomers posts the pass and stored
 * token to GetAllCustomer and passes the reply to CustomerBazaryabiCallback. A second instance of
 * that callback serves as the pull-to-refresh handler. The menu shows only the cart item.
 */
package com.galrolor.dorbedex.Activities;

import app.dorbedex.listeners.ClickHandler;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.settings.PreferenceStore;
import app.ui3.CustomerBazaryabiCallback;
import app.ui3.ListViews;
import app.ui3.ResponseCallback;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dialogs.LoadingDialog;

public class CustomerBazaryabiActivity extends ParentActivity {

    /**
     * Created in onCreate. loadCustomers relies on its adapter already being set.
     */
    public ListViews customerViews;

    /**
     * Builds the request body first, then the client, and opens the dialog just before the request
     * is enqueued. An exception at any step is swallowed and no request goes out.
     */
    public void loadCustomers() {
        try {
            PassViewModel passModel = new PassViewModel();
            passModel.setPass("YOUR_API_PASS");
            passModel.setToken(PreferenceStore.getToken(getApplicationContext()));

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://apiapp.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            // If the adapter is still null this throws, so the request below is never enqueued.
            customerViews.adapter.show();
            RegisterAndLoginInterface service = retrofit.create(RegisterAndLoginInterface.class);
            service.GetAllCustomer(passModel).enqueue(new CustomerBazaryabiCallback(this));
        } catch (Exception e) { }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getLayoutInflater().inflate(2131558508, ResponseCallback.frameContainer);
            customerViews = new ListViews();

            customerViews.recyclerView = findViewById(2131362834);
            customerViews.layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            customerViews.recyclerView.setLayoutManager(customerViews.layoutManager);
            // Must be assigned before the next line, because loadCustomers shows this dialog.
            customerViews.adapter = new LoadingDialog(this);
            loadCustomers();

            FloatingActionButton addButton = (FloatingActionButton) findViewById(2131362271);
            addButton.setOnClickListener(new ClickHandler(13,this));

            // The refresh layout is wired after the first load has already been enqueued.
            customerViews.refreshLayout = findViewById(2131362467);
            customerViews.refreshLayout.setLastUpdateTimeRelateObject(this);
            customerViews.refreshLayout.setPtrHandler(new CustomerBazaryabiCallback(this));

        } catch (Exception e) { }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try{
            // These are static fields, so they are overwritten each time a screen builds its menu.
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(2131689477, ResponseCallback.menu);
            ResponseCallback.searchItem = ResponseCallback.menu.findItem(2131361992);
            ResponseCallback.shareItem = ResponseCallback.menu.findItem(2131362941);
            ResponseCallback.cartItem = ResponseCallback.menu.findItem(2131361985);
            ResponseCallback.favoriteItem = ResponseCallback.menu.findItem(2131362211);
            ResponseCallback.filterItem = ResponseCallback.menu.findItem(2131361939);
            ResponseCallback.cartItem.setVisible(true);
            ResponseCallback.favoriteItem.setVisible(false);
            ResponseCallback.filterItem.setVisible(false);
            ResponseCallback.shareItem.setVisible(false);
            // Search is hidden here, so the cart is the only visible item.
            ResponseCallback.searchItem.setVisible(false);
            ParentActivity.showBasketBadge(this);
        } catch ( Exception e) { return false; }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            // Matches the cartItem id: the screen goes back and the item is still passed to the
            // superclass.
            if (id == 2131361985) {
                super.onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } catch ( Exception e) { return false; }
    }
}
