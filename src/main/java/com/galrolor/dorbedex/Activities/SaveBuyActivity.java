/*
 * Sends the checkout order to the shop API and reloads account info. It uses the shipping and
 * payment ids from the launching Intent plus the address and category held in the static AppState.
 * onCreate reads the extras and wires the save and edit views to SaveBuyClickListener, which is
 * given this activity. submitOrder and refreshInfo each build a Retrofit client, fill a
 * PassViewModel and enqueue the call, and SaveBuyCallback handles the reply under a mode number: 0
 * for refresh, 1 or 2 for the two order routes. onCreate must set views before an order is
 * submitted, since submitOrder reaches into it.
 */
package com.galrolor.dorbedex.Activities;

import holders.OrderViews;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;

import app.state.AppState;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.settings.PreferenceStore;

import app.ui3.SaveBuyCallback;
import app.ui3.SaveBuyClickListener;

import dialogs.LoadingDialog;

public class SaveBuyActivity extends Activity {
    /**
     * Read from the "IdPayment" extra and sent as the order's payment id. The value 2 sends the
     * order through AddFaktorOrder instead of AddOrder. Bundle.getInt gives 0 when the key is
     * absent, which takes the AddOrder route.
     */
    public int paymentId = 0;
    public int payType = 0;
    public OrderViews views;
    /**
     * Read from the "IdShipping" extra and copied unchanged into both order requests.
     */
    public int shippingId = 0;

    /**
     * Builds the order from AppState fields and the two ids, then enqueues it asynchronously. The
     * loading dialog is shown and made non-cancelable before the request goes out. SaveBuyCallback
     * gets mode 1 for AddOrder and mode 2 for AddFaktorOrder. Any exception thrown while building
     * is swallowed, so nothing is sent and no error is shown.
     */
    public final void submitOrder() {
        try {
            int i = this.paymentId;
            // Example: paymentId 0 or 1 takes this branch and calls AddOrder; paymentId 2 skips it
            // and reaches AddFaktorOrder below.
            if (i != 2) {
                // reading the field makes sure PreferenceStore is initialised
                Retrofit retrofitBuild = new Retrofit.Builder().baseUrl("https://api.shop.example/api/").addConverterFactory(GsonConverterFactory.create()).build();
                PassViewModel passViewModel = new PassViewModel();
                passViewModel.setPass("API_PASSWORD");
                passViewModel.setToken(PreferenceStore.getToken(getApplicationContext()));
                passViewModel.setState(AppState.state);
                passViewModel.setCity(AppState.city);
                passViewModel.setPost_code(AppState.postalCode);
                passViewModel.setAddress(AppState.address);
                ((LoadingDialog) this.views.loadingDialog).show();
                ((LoadingDialog) this.views.loadingDialog).setCancelable(false);
                // Name and family are sent empty and lat/lang as 0.0, so the destination comes
                // from the AppState address fields and addressId.
                passViewModel.setName("");
                passViewModel.setFamily("");
                passViewModel.setDescriptin(AppState.description);
                passViewModel.setLang(0.0d);
                passViewModel.setId_cat(AppState.categoryId);
                passViewModel.setIdPayment(this.paymentId);
                passViewModel.setIdAddress(AppState.addressId);
                passViewModel.setIdShipping(this.shippingId);
                passViewModel.setLat(0.0d);
                retrofitBuild.create(RegisterAndLoginInterface.class).AddOrder(passViewModel).enqueue(new SaveBuyCallback(this, 1));
                return;
            }
            // Same payload as the branch above, field for field; only the endpoint and the
            // callback mode differ.
            Retrofit retrofitBuild2 = new Retrofit.Builder().baseUrl("https://api.shop.example/api/").addConverterFactory(GsonConverterFactory.create()).build();
            PassViewModel passViewModel2 = new PassViewModel();
            passViewModel2.setPass("API_PASSWORD");
            passViewModel2.setToken(PreferenceStore.getToken(getApplicationContext()));
            passViewModel2.setState(AppState.state);
            passViewModel2.setCity(AppState.city);
            passViewModel2.setPost_code(AppState.postalCode);
            passViewModel2.setAddress(AppState.address);
            ((LoadingDialog) this.views.loadingDialog).show();
            ((LoadingDialog) this.views.loadingDialog).setCancelable(false);
            passViewModel2.setName("");
            passViewModel2.setFamily("");
            passViewModel2.setDescriptin(AppState.description);
            passViewModel2.setLang(0.0d);
            passViewModel2.setIdAddress(AppState.addressId);
            passViewModel2.setId_cat(AppState.categoryId);
            passViewModel2.setIdPayment(this.paymentId);
            passViewModel2.setIdShipping(this.shippingId);
            passViewModel2.setLat(0.0d);
            retrofitBuild2.create(RegisterAndLoginInterface.class).AddFaktorOrder(passViewModel2).enqueue(new SaveBuyCallback(this, 2));
        } catch (Exception e2) {
        }
    }

    /**
     * Asks the RefreshInfo endpoint for fresh data using the stored token and a fixed id_cat of
     * "1", and SaveBuyCallback mode 0 handles the reply. No loading dialog is shown here, and
     * failures while building the call are silently dropped.
     */
    public final void refreshInfo() {
        try {
            // reading the field makes sure PreferenceStore is initialised
            Retrofit retrofitBuild = new Retrofit.Builder().baseUrl("https://api.shop.example/api/").addConverterFactory(GsonConverterFactory.create()).build();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("API_PASSWORD");
            passViewModel.setToken(PreferenceStore.getToken(getApplicationContext()));
            passViewModel.setId_cat(String.valueOf(1));
            retrofitBuild.create(RegisterAndLoginInterface.class).RefreshInfo(passViewModel).enqueue(new SaveBuyCallback(this, 0));
        } catch (Exception e) {
        }
    }

    /**
     * If the Intent carries no extras, getExtras returns null and getInt throws. The catch hides
     * that, leaving the loading dialog created but no click listeners attached, so no request can
     * be started from the screen.
     */
    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            setContentView(R.layout.activity_save_buy);
            OrderViews orderViews = new OrderViews();
            this.views = orderViews;
            orderViews.loadingDialog = new LoadingDialog(this);
            Bundle extras = getIntent().getExtras();
            this.shippingId = extras.getInt("IdShipping");
            this.paymentId = extras.getInt("IdPayment");
            this.payType = extras.getInt("Pay");
            this.views.confirmCheckBox = (CheckBox) findViewById(R.id.chb_agree);
            // Listener mode 0 goes on the save view and mode 1 on the edit view; the listener
            // decides what each tap does.
            this.views.submitView = (TextView) findViewById(R.id.tv_save);
            this.views.refreshView = (TextView) findViewById(R.id.tv_submit_edit);
            ((TextView) this.views.submitView).setOnClickListener(new SaveBuyClickListener(this, 0));
            ((TextView) this.views.refreshView).setOnClickListener(new SaveBuyClickListener(this, 1));
        } catch (Exception e) {
        }
    }

    /**
     * Running-state levels 5, 10 and 15 clear Glide's in-memory cache outright. Every other level,
     * including 20 (UI hidden) and the background levels 40, 60 and 80, is handed to
     * Glide.trimMemory as is.
     */
    @Override // android.content.ComponentCallbacks2
    public final void onTrimMemory(int i) {
        if (i == 5 || i == 10 || i == 15) {
            Glide.get(this).clearMemory();
        } else if (i == 20) {
            Glide.get(this).trimMemory(i);
        } else if (i == 40 || i == 60 || i == 80) {
            Glide.get(this).trimMemory(i);
        } else {
            Glide.get(this).trimMemory(i);
        }
    }
}
