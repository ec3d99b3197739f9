/*
 * Drives the order confirmation step of the basket. It shows a list screen, asks the server for
 * the payment report of the chosen shipping method, and can submit the final order or request
 * fresh account info. Each request is a PassViewModel filled with the API password, the stored
 * token and fields from the shared AppState. Each is queued through Retrofit with a
 * ReportBasketPaymentCallback carrying its own code: 1 for refresh info, 2 for the order, 3 for
 * the payment report, and 0 for pull-to-refresh. onCreate must run first, since it reads
 * idShipping and idPayment from the intent and creates the LoadingDialog that loadPayment and
 * submitOrder show.
 */
package com.galrolor.dorbedex.Activities;

import app.dorbedex.listeners.ClickHandler;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galrolor.dorbedex.R;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;

import app.state.AppState;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.settings.PreferenceStore;

import app.ui3.ResponseCallback;
import app.ui3.ListViewHolder;
import app.ui3.ReportBasketPaymentCallback;

import dialogs.LoadingDialog;

public class ReportBasketPaymentActivity extends ParentActivity {
    public ListViewHolder views;
    /**
     * Shipping method id from the "IdShipping" extra, 0 when the extra is absent. loadPayment
     * sends it as id_cat and submitOrder sends it as idShipping.
     */
    public int idShipping;
    /**
     * Payment method id from the "IdPayment" extra, 0 when absent; only submitOrder sends it.
     */
    public int idPayment;



    /**
     * Requests fresh account info with id_cat fixed to "1" and callback code 1. Unlike the other
     * two requests it does not show the loading dialog.
     */
    public final void sendRefreshInfo(){
        try {
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.shop.example/ShopApi/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            final PassViewModel frm = new PassViewModel();
            frm.setPass("YOUR_API_PASSWORD");
            frm.setToken(PreferenceStore.getToken(getApplicationContext()));
            frm.setId_cat(String.valueOf(1));
            RegisterAndLoginInterface client = retrofit.create(RegisterAndLoginInterface.class);
            client.RefreshInfo(frm).enqueue(new ReportBasketPaymentCallback(this,  1));
        }catch (Exception ex){

        }
    }

    /**
     * Sends the full order: address fields, description, coupon, the four checked flags and the
     * shipping, payment and address ids. This method has no try block, so a failure while building
     * the request, such as views not yet being set, reaches the caller.
     */
    public final void submitOrder(){
        // This request gets its own OkHttpClient, allowing up to one minute to connect, 30 seconds
        // per read and 15 seconds per write. The other requests use Retrofit's default client.
        OkHttpClient httpClient = new OkHttpClient.Builder().connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(30, TimeUnit.SECONDS).writeTimeout(15, TimeUnit.SECONDS).build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.shop.example/ShopApi/").client(httpClient)
                .addConverterFactory(GsonConverterFactory.create()).build();
        final PassViewModel frm = new PassViewModel();
        frm.setPass("YOUR_API_PASSWORD");
        frm.setToken(PreferenceStore.getToken(getApplicationContext()));
        frm.setState(AppState.state);
        frm.setCity(AppState.city);
        frm.setPost_code(AppState.postalCode);
        frm.setAddress(AppState.address);
        // The dialog is shown and made non-cancelable before the call is queued, so a back press
        // cannot dismiss it while the order is pending.
        views.adapter.show();
        views.adapter.setCancelable(false);
        // Name and family are sent as empty strings, not taken from any input.
        frm.setName("");
        frm.setFaktor(AppState.firstChecked);
        frm.setGif(AppState.secondChecked);
        frm.setHelp(AppState.thirdChecked);
        frm.setSepan(AppState.fourthChecked);
        frm.setFamily("");
        frm.setDescriptin(AppState.description);
        frm.setCoupon(AppState.couponCode);
        // Here id_cat carries AppState.categoryId. loadPayment puts idShipping into the same field
        // instead.
        frm.setId_cat(AppState.categoryId);
        frm.setIdPayment(idPayment);
        frm.setIdAddress(AppState.addressId);
        frm.setIdShipping(idShipping);
        RegisterAndLoginInterface client = retrofit.create(RegisterAndLoginInterface.class);
        client.AddOrder(frm).enqueue(new ReportBasketPaymentCallback(this, 2));
        // enqueue returns at once, so this basket count update runs before the server has
        // answered, whatever the order's outcome.
        ParentActivity.addBasketCount(this, 0);
    }
    /**
     * Asks for the payment report of the chosen shipping method. It sends the second, third and
     * fourth checked flags (not the first), the coupon and idShipping as id_cat, so idShipping 4
     * goes out as "4". It shows views.adapter first; if onCreate has not created it, the call
     * throws, is caught and no request goes out.
     */
    public final void loadPayment(){
        try {
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.shop.example/ShopApi/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            views.adapter.show();
            PassViewModel frm = new PassViewModel();
            frm.setPass("YOUR_API_PASSWORD");
            frm.setSepan(AppState.fourthChecked);
            frm.setGif(AppState.secondChecked);
            frm.setHelp(AppState.thirdChecked);
            frm.setCoupon(AppState.couponCode);
            frm.setId_cat(String.valueOf(idShipping));
            frm.setToken(PreferenceStore.getToken(getApplicationContext()));
            RegisterAndLoginInterface client = retrofit.create(RegisterAndLoginInterface.class);
            client.ReportBasketPayment(frm).enqueue(new ReportBasketPaymentCallback(this , 3));
        } catch (Exception exception) {

        }
    }
    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
       // Inflating must come before the lookups below, because those views are found in this
       // layout.
       try {getLayoutInflater().inflate(
                R.layout.activity_report_basket_dialog,
                ResponseCallback.frameContainer);
        views = new ListViewHolder();
        // getExtras returns null when the intent carries no extras. getInt then throws, the catch
        // ends onCreate, and the list, dialog and refresh handler are never set up.
        Bundle b = getIntent().getExtras();
        idShipping = b.getInt("IdShipping");
        idPayment = b.getInt("IdPayment");
        views.recyclerView =  findViewById(R.id.recyclerViewReishe);
        views.titleView =  findViewById(R.id.titleTextView);
        views.layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        views.recyclerView.setLayoutManager(views.layoutManager);
        views.titleView.setText("\u062b\u0628\u062a \u067e\u06cc\u0634 \u0633\u0641\u0627\u0631\u0634 ");
        // The dialog must exist before loadPayment runs below, since loadPayment shows it first.
        views.adapter = new LoadingDialog(this);
        views.refreshLayout = findViewById(R.id.swipeRefreshLayout);
           views.refreshLayout.setLastUpdateTimeRelateObject(this);

           // Pull-to-refresh gets its own callback instance with code 0.
           views.refreshLayout.setPtrHandler(new ReportBasketPaymentCallback(this , 0));
        loadPayment();
        // Title taps go to ClickHandler with code 25.
        views.titleView.setOnClickListener(new ClickHandler(25, this));}catch (Exception ex){

        }
    }



    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
        // The menu setup matches the other report screens: this menu overwrites the static
        // ResponseCallback fields and only the cart stays visible. Any failure makes the method
        // return false, so the menu is not shown.
        ResponseCallback.menu = menu;
        getMenuInflater().inflate(R.menu.menu, ResponseCallback.menu);
        ResponseCallback.searchItem = menu.findItem(R.id.action_search);
        ResponseCallback.shareItem= menu.findItem(R.id.action_share);
        ResponseCallback.cartItem = menu.findItem(R.id.action_cart);
        ResponseCallback.favoriteItem = menu.findItem(R.id.action_favorite);
        ResponseCallback.filterItem = menu.findItem(R.id.action_filter);
        ResponseCallback.cartItem.setVisible(true);
        ResponseCallback.favoriteItem.setVisible(false);
        ResponseCallback.filterItem.setVisible(false);
        ResponseCallback.shareItem.setVisible(false);
        ResponseCallback.searchItem.setVisible(false);
        ParentActivity.showBasketBadge(this);
        return true;}catch (Exception ex){

        }
        return  false;
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
        // The cart item acts as back navigation, and the item is still handed to the superclass
        // afterwards.
        if (item.getItemId() == R.id.action_cart) { super.onBackPressed(); }
        return super.onOptionsItemSelected(item);}catch (Exception ex){

        }
        return  false;
    }

    @Override
    public final void onTrimMemory(int level) {
        // Here the superclass receives the event first. Then Glide clears its whole cache for
        // RUNNING levels and trims by level for all others.
        super.onTrimMemory(level);
        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
                Glide.get(this).clearMemory();
                break;

            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
                Glide.get(this).trimMemory(level);
                break;

            case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
            case ComponentCallbacks2.TRIM_MEMORY_MODERATE:
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
                Glide.get(this).trimMemory(level);
                break;

            default:
                Glide.get(this).trimMemory(level);
                break;
        }
    }
}
