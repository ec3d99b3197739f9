/*
 * Shows a list of credits under a total amount, using the same layout and title as the coupon
 * screen. onCreate fills creditViews and then calls loadAllCredits followed by loadSumCredit.
 * These send the GetAllCoupon and GetSumCoupon requests with the stored token and hand each reply
 * to CreditExpireCallback. The int given to that callback separates its roles: 1 for the list
 * reply, 2 for the sum reply, and 0 for the pull-to-refresh handler. Both load methods open the
 * loading dialog, so creditViews.adapter must exist before either one runs.
 */
package com.galrolor.dorbedex.Activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.settings.PreferenceStore;
import app.ui3.CreditExpireCallback;
import app.ui3.ListViewHolder;
import app.ui3.ResponseCallback;

import com.bumptech.glide.Glide;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dialogs.LoadingDialog;

public class CreditExpierActivity extends ParentActivity {

    /**
     * Assigned in onCreate. Until then, both load methods throw inside their try blocks and send
     * nothing.
     */
    public ListViewHolder creditViews;

    /**
     * Opens the dialog, then posts the pass and token for the total; the reply reaches
     * CreditExpireCallback with value 2.
     */
    public void loadSumCredit() {
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://apiapp.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            creditViews.adapter.show();
            PassViewModel passModel = new PassViewModel();
            passModel.setPass("YOUR_API_PASS");
            passModel.setToken(PreferenceStore.getToken(getApplicationContext()));
            RegisterAndLoginInterface service = retrofit.create(RegisterAndLoginInterface.class);
            service.GetSumCoupon(passModel).enqueue(new CreditExpireCallback(this, 2));
        } catch (Exception e) { }

    }

    /**
     * Unlike the coupon screen's list loader, this one also opens the dialog, after the pass is
     * set and before the token is read.
     */
    public void loadAllCredits() {
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://apiapp.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            PassViewModel passModel = new PassViewModel();
            passModel.setPass("YOUR_API_PASS");
            creditViews.adapter.show();
            passModel.setToken(PreferenceStore.getToken(getApplicationContext()));
            RegisterAndLoginInterface service = retrofit.create(RegisterAndLoginInterface.class);
            service.GetAllCoupon(passModel).enqueue(new CreditExpireCallback(this, 1));
        } catch (Exception e) { }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The views looked up below come from this inflated layout, so this call must come
            // first.
            getLayoutInflater().inflate(2131558447, ResponseCallback.frameContainer);
            creditViews = new ListViewHolder();

            LinearLayout calculator = findViewById(2131362979);
            creditViews.recyclerView = findViewById(2131362834);
            creditViews.titleView = (TextView) findViewById(2131363056);
            creditViews.layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            creditViews.recyclerView.setLayoutManager(creditViews.layoutManager);
            // The same fixed title text as the coupon screen, set before any reply arrives.
            creditViews.titleView.setText("جمع مبلغ قابل استفاده ");
            creditViews.adapter = new LoadingDialog(this);
            creditViews.refreshLayout = findViewById(2131362467);
            creditViews.refreshLayout.setLastUpdateTimeRelateObject(this);
            // The refresh handler takes value 0; the two request callbacks use 1 and 2.
            creditViews.refreshLayout.setPtrHandler(new CreditExpireCallback(this,0));

            // Both requests are asynchronous, so their replies can arrive in either order.
            loadAllCredits();
            loadSumCredit();

        } catch (Exception e) { }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try{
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
            // Cart and search remain visible, and the other three menu items are hidden.
            ResponseCallback.searchItem.setVisible(true);
            ParentActivity.showBasketBadge(this);
        } catch ( Exception e) { return false; }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            // Matches the cartItem id: the screen goes back, and the item is still passed on to
            // the superclass.
            if (id == 2131361985) {
                super.onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } catch ( Exception e) { return false; }
    }
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Full cache clear for the RUNNING levels; every other level is delegated to Glide's
        // trimMemory.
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
