/*
 * Lists the user's coupons under a total amount shown in a title. onCreate inflates the layout
 * into the shared container, fills couponViews, and then sends two independent requests:
 * loadAllCoupons for the list and loadSumCoupon for the total. Both requests post the stored token
 * and hand their reply to CouponCallback, together with an int: 1 for the list, 2 for the sum, and
 * 0 for the pull-to-refresh handler. The menu keeps the cart and search items visible, and memory
 * trims go to Glide as on the other list screens.
 */
package com.galrolor.dorbedex.Activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.settings.PreferenceStore;
import app.ui3.CouponCallback;
import app.ui3.ListViewHolder;
import app.ui3.ResponseCallback;

import com.bumptech.glide.Glide;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dialogs.LoadingDialog;

public class CouponActivity extends ParentActivity {

    /**
     * Built in onCreate. Its adapter must be assigned before loadSumCoupon runs, because that
     * method calls show on it.
     */
    public ListViewHolder couponViews;

    /**
     * Shows the loading dialog, then posts only the pass and token. If couponViews or its adapter
     * is still null, show throws, the catch swallows the exception, and no request is sent.
     */
    public void loadSumCoupon() {
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://apiapp.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            couponViews.adapter.show();
            PassViewModel passModel = new PassViewModel();
            passModel.setPass("YOUR_API_PASS");
            passModel.setToken(PreferenceStore.getToken(getApplicationContext()));
            RegisterAndLoginInterface service = retrofit.create(RegisterAndLoginInterface.class);
            service.GetSumCoupon(passModel).enqueue(new CouponCallback(this, 2));
        } catch (Exception e) { }
    }


    /**
     * Same request shape as loadSumCoupon but for the full list, with callback value 1. It does
     * not open the loading dialog itself.
     */
    public void loadAllCoupons() {
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://apiapp.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            PassViewModel passModel = new PassViewModel();
            passModel.setPass("YOUR_API_PASS");
            passModel.setToken(PreferenceStore.getToken(getApplicationContext()));
            RegisterAndLoginInterface service = retrofit.create(RegisterAndLoginInterface.class);
            service.GetAllCoupon(passModel).enqueue(new CouponCallback(this, 1));
        } catch (Exception e) { }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getLayoutInflater().inflate(2131558447, ResponseCallback.frameContainer);
            couponViews = new ListViewHolder();

            LinearLayout calculator = findViewById(2131362979);
            couponViews.recyclerView = findViewById(2131362834);
            couponViews.titleView = (TextView) findViewById(2131363056);
            couponViews.layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            couponViews.recyclerView.setLayoutManager(couponViews.layoutManager);
            // The title text is fixed and set before any data arrives.
            couponViews.titleView.setText("جمع مبلغ قابل استفاده ");
            couponViews.adapter = new LoadingDialog(this);
            couponViews.refreshLayout = findViewById(2131362467);
            couponViews.refreshLayout.setLastUpdateTimeRelateObject(this);
            // The refresh handler gets value 0, which keeps it apart from the two request
            // callbacks.
            couponViews.refreshLayout.setPtrHandler(new CouponCallback(this, 0));

            // Both calls enqueue and return immediately, so the list and sum replies can arrive in
            // either order.
            loadAllCoupons();
            loadSumCoupon();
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
            // Unlike the comment screen, search stays visible here alongside the cart item.
            ResponseCallback.searchItem.setVisible(true);
            ParentActivity.showBasketBadge(this);
        } catch ( Exception e) { return false; }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            // This matches the id stored as cartItem. The activity goes back and the call still
            // reaches the superclass handler.
            if (id == 2131361985) {
                super.onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } catch ( Exception e) { return false; }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The three RUNNING levels clear Glide's memory cache entirely, and all other levels are
        // forwarded to Glide's trimMemory.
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
