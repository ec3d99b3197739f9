/*
 * Form for entering a new delivery address, or editing an existing one, before a purchase.
 * onCreate reads an optional "IdAddress" extra, stores each widget in an n_2 holder, starts
 * loadZones to fill the province spinner and, in edit mode, prefills the fields from AppState and
 * calls loadBuyInfo. addAddress later reads the three text fields plus the state and categoryId
 * fields and posts them. Each request or listener gets a BasketInfoCallback created with a
 * different integer: 0 for spinner clicks, 1 for GetInfoBuy, 2 for GetZone and 3 for AddAddress.
 */
package com.galrolor.dorbedex.Activities;

import P4.n_2;

import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.isapanah.awesomespinner.AwesomeSpinner;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;

import app.state.AppState;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.settings.PreferenceStore;

import app.ui3.BasketOrderClickListener;
import app.ui3.BasketInfoCallback;
import app.ui3.ResponseCallback;
import dialogs.LoadingDialog;

public class InfoBuyBasketActivity extends ParentActivity {

    /**
     * Holds the screen's widgets, assigned in onCreate: a is the LoadingDialog, b to f are
     * TextView buttons, g is the spinner, h is the ScrollView, i, j and k are the city, post code
     * and address EditTexts, and l is the back layout.
     */
    public n_2 views;
    public int selectedIndex = -1;
    public List items;
    /**
     * Public and null at first; addAddress sends whatever value it holds when it is called.
     */
    public String state;
    public String categoryId;
    /**
     * Equal to DEFAULT_ID (0) for a new address. Any other value makes onCreate prefill the fields
     * and call loadBuyInfo, and addAddress sends it as idAddress.
     */
    public int addressId = 0;
    public final static int DEFAULT_ID = 0;

    /**
     * Unlike the other loaders this has no try block, so any exception reaches the caller. It uses
     * its own OkHttp client with a 1 minute connect timeout, a 30 second read timeout and a 15
     * second write timeout.
     */
    public final void addAddress() {
        Retrofit retrofit;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.store.example/api/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        PassViewModel passViewModel = new PassViewModel();

        passViewModel.setPass("YOUR_API_PASS");
        passViewModel.setToken(PreferenceStore.getToken(getApplicationContext()));
        passViewModel.setState(state);
        // The city is lowercased before sending (for example "Tehran" becomes "tehran"); the post
        // code and address are sent exactly as typed.
        passViewModel.setCity(((EditText) views.i).getText().toString().toLowerCase());
        passViewModel.setPost_code(((EditText) views.j).getText().toString());
        passViewModel.setAddress(((EditText) views.k).getText().toString());

        // The dialog is shown and made non-cancelable so it cannot be dismissed while the save is
        // running; nothing in this method closes it.
        LoadingDialog d = (LoadingDialog) views.a;
        d.show();
        d.setCancelable(false);

        passViewModel.setId_cat(categoryId);
        passViewModel.setIdAddress(addressId);

        RegisterAndLoginInterface registerInterface = retrofit.create(RegisterAndLoginInterface.class);
        registerInterface.AddAddress(passViewModel).enqueue(new BasketInfoCallback(this, 3));
    }


    /**
     * Sends the address id as the id_cat string along with the token, and shows the loading dialog
     * before queueing the request.
     */
    public final void loadBuyInfo(int idUserInfo) {
        try {
            Retrofit retrofit;

            retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.store.example/api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            PassViewModel passViewModel = new PassViewModel();

            passViewModel.setPass("YOUR_API_PASS");
            passViewModel.setId_cat(String.valueOf(idUserInfo));
            passViewModel.setToken(PreferenceStore.getToken(getApplicationContext()));

            LoadingDialog d = (LoadingDialog) views.a;
            d.show();

            RegisterAndLoginInterface registerInterface = retrofit.create(RegisterAndLoginInterface.class);
            registerInterface.GetInfoBuy(passViewModel).enqueue(new BasketInfoCallback(this, 1));
        } catch (Exception e) {

        }
    }


    /**
     * Requests the zone list with only the pass and token; no loading dialog is shown for this
     * call.
     */
    public final void loadZones() {
        try {
            Retrofit retrofit;

            retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.store.example/api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASS");
            passViewModel.setToken(PreferenceStore.getToken(getApplicationContext()));

            RegisterAndLoginInterface registerInterface = retrofit.create(RegisterAndLoginInterface.class);
            registerInterface.GetZone(passViewModel).enqueue(new BasketInfoCallback(this, 2));
        } catch (Exception e) {

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getLayoutInflater().inflate(R.layout.activity_info_buy_basket, ResponseCallback.frameContainer);
            views = new n_2(0);
            Bundle bundle = getIntent().getExtras();
            // getInt returns 0 when the key is absent, which is the same as DEFAULT_ID, so a
            // missing extra means a new address. The inner catch falls back to DEFAULT_ID as well.
            if (bundle != null) {
                try {
                    addressId = bundle.getInt("IdAddress");
                } catch (Exception e) {
                    addressId = DEFAULT_ID;
                }
            }

            views.i = (EditText) findViewById(R.id.txtboxCity);
            views.h = (ScrollView) findViewById(R.id.scrolvToTop);

            views.g = (AwesomeSpinner) findViewById(R.id.provinceList);

            views.a = new LoadingDialog(InfoBuyBasketActivity.this);

            items = new ArrayList();

            // Starts the form scrolled to the top.
            ScrollView scrollView = (ScrollView) views.h;
            scrollView.fullScroll(ScrollView.FOCUS_UP);

            // Retrofit delivers the reply on the main thread after onCreate returns, so the fields
            // assigned below already exist when it arrives.
            loadZones();

            views.j = (EditText) findViewById(R.id.txtboxPostCode);
            views.k = (EditText) findViewById(R.id.txtboxAddress);

            try {
                // Prefilling happens only in edit mode and copies the static AppState values; a
                // failure here is caught so the rest of setup still runs.
                if (addressId != DEFAULT_ID) {
                    ((EditText) views.i).setText(AppState.city);
                    ((EditText) views.j).setText(AppState.postalCode);
                    ((EditText) views.k).setText(AppState.address);
                }
            } catch (Exception e) {

            }

            views.b = (TextView) findViewById(R.id.BtnLeft);
            views.c = (TextView) findViewById(R.id.BtnRight);
            views.d = (TextView) findViewById(R.id.BtnLeftArrow);
            views.f = (TextView) findViewById(R.id.BtnRightArrow);
            views.e = (TextView) findViewById(R.id.btnChoose);

            ((TextView) views.b).setOnClickListener(new BasketOrderClickListener(this, 0));

            ((AwesomeSpinner) views.g).setOnSpinnerItemClickListener(new BasketInfoCallback(this, 0));

            views.l = (RelativeLayout) findViewById(R.id.BtnBack);

            ((RelativeLayout) views.l).setOnClickListener(new BasketOrderClickListener(this, 1));

            // Runs after every widget and listener is in place, so the loaded data has all its
            // target views available.
            if (addressId != DEFAULT_ID) {
                loadBuyInfo(addressId);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.menu, ResponseCallback.menu);

            ResponseCallback.searchItem = menu.findItem(R.id.action_search);
            ResponseCallback.shareItem = menu.findItem(R.id.action_share);
            ResponseCallback.cartItem = menu.findItem(R.id.action_cart);
            ResponseCallback.favoriteItem = menu.findItem(R.id.action_favorite);
            ResponseCallback.filterItem = menu.findItem(R.id.action_filter);

            ResponseCallback.cartItem.setVisible(true);
            // Unlike most screens, the favorite action is shown here as well as the cart.
            ResponseCallback.favoriteItem.setVisible(true);
            ResponseCallback.filterItem.setVisible(false);
            ResponseCallback.shareItem.setVisible(false);
            ResponseCallback.searchItem.setVisible(false);

            showBasketBadge(InfoBuyBasketActivity.this);

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            // The cart action goes back, and the item is still passed to the superclass.
            if (id == R.id.action_cart) {
                super.onBackPressed();
            }

            return super.onOptionsItemSelected(item);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // The foreground RUNNING levels clear Glide's memory cache; every other level is passed to
        // Glide.trimMemory unchanged.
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
