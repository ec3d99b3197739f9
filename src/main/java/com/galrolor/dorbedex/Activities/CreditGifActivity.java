/*
 * Shows the user's gift credits in a refreshable list. onCreate inflates the layout into the
 * shared container, fills giftViews, and calls loadGifts. loadGifts opens the loading dialog and
 * posts the pass and stored token to GetAllGif. CreditGifCallback is built with only this
 * activity, and a separate instance serves both as the request's reply handler and as the
 * pull-to-refresh handler. The menu shows cart and search, and memory trims are forwarded to
 * Glide.
 */
package com.galrolor.dorbedex.Activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.settings.PreferenceStore;
import app.ui3.CreditGifCallback;
import app.ui3.ListViews;
import app.ui3.ResponseCallback;

import com.bumptech.glide.Glide;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dialogs.LoadingDialog;

public class CreditGifActivity extends ParentActivity {

    /**
     * Created in onCreate. Its adapter must be set before loadGifts, which calls show on it.
     */
    public ListViews giftViews;

    /**
     * Sends one asynchronous gift request. Any failure while building it, such as giftViews still
     * being null, is swallowed and nothing is sent.
     */
    public void loadGifts() {
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://apiapp.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            PassViewModel passModel = new PassViewModel();
            passModel.setPass("YOUR_API_PASS");
            // The dialog opens before the request is enqueued.
            giftViews.adapter.show();
            passModel.setToken(PreferenceStore.getToken(getApplicationContext()));
            RegisterAndLoginInterface service = retrofit.create(RegisterAndLoginInterface.class);
            service.GetAllGif(passModel).enqueue(new CreditGifCallback(this));
        } catch (Exception e) { }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // This must run before findViewById, which searches the inflated layout.
            getLayoutInflater().inflate(2131558657, ResponseCallback.frameContainer);
            giftViews = new ListViews();

            giftViews.recyclerView = findViewById(2131362834);
            giftViews.layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            giftViews.recyclerView.setLayoutManager(giftViews.layoutManager);
            // Assigned before loadGifts because that method shows this dialog.
            giftViews.adapter = new LoadingDialog(this);
            giftViews.refreshLayout = findViewById(2131362467);
            giftViews.refreshLayout.setLastUpdateTimeRelateObject(this);
            // The same callback type handles the request reply; here a new instance serves as the
            // refresh handler.
            giftViews.refreshLayout.setPtrHandler(new CreditGifCallback(this));

            // This is the only load started on creation.
            loadGifts();

        } catch (Exception e) { }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try{
            // Stored in static ResponseCallback fields, so building this menu replaces the
            // references from the previous screen.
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
            ResponseCallback.searchItem.setVisible(true);
            ParentActivity.showBasketBadge(this);
        } catch ( Exception e) { return false; }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            // Matches the cartItem id: the screen goes back, then falls through to the superclass
            // handler.
            if (id == 2131361985) {
                super.onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } catch ( Exception e) { return false; }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The RUNNING levels clear the memory cache, and the rest go to Glide's trimMemory.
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
