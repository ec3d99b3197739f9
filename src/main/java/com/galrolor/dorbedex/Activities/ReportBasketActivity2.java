/*
 * Shows the same report basket layout with a different title, paired with ReportBasketCallback2
 * and title click code 24. onCreate wires the list and pull-to-refresh, then loadReportBasket
 * shows the LoadingDialog kept in the holder's adapter field and enqueues a ReportBasket request
 * carrying only pass and token. ReportBasketCallback2 is both the pull handler and the response
 * callback. The menu is published through static ResponseCallback fields shared with other
 * screens.
 */
package com.galrolor.dorbedex.Activities;

import app.dorbedex.listeners.ClickHandler;
import dialogs.LoadingDialog;
import app.settings.PreferenceStore;
import app.ui3.ListViewHolder;
import app.ui3.ReportBasketCallback2;
import app.ui3.ResponseCallback;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ReportBasketActivity2 extends ParentActivity {

    /**
     * Filled in onCreate; loadReportBasket reads views.adapter, so it needs onCreate to have run
     * first.
     */
    public ListViewHolder views;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getLayoutInflater().inflate(R.layout.container_reportbasket, ResponseCallback.frameContainer);

            views = new ListViewHolder();

            views.recyclerView = findViewById(R.id.recyclerView);
            views.titleView = findViewById(R.id.txtFTitle);
            // The list scrolls vertically and is not reversed.
            views.layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
            views.recyclerView.setLayoutManager(views.layoutManager);
            views.titleView.setText("ثبت پیش سفارش ");
            // The LoadingDialog must be assigned before loadReportBasket below. Otherwise show()
            // throws inside the catch and no request is sent.
            views.adapter = new LoadingDialog(this);
            views.refreshLayout = findViewById(R.id.ptrFrameLayout);

            views.refreshLayout.setLastUpdateTimeRelateObject(this);
            // Pulls and responses both go to ReportBasketCallback2 instances.
            views.refreshLayout.setPtrHandler(new ReportBasketCallback2(this));
            loadReportBasket();
            // The click handler is attached after the first request has been enqueued.
            views.titleView.setOnClickListener(new ClickHandler(24, this));
        } catch (Exception e) {
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            // The menu is stored statically for other code; only the cart item is left visible.
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.menu_search, ResponseCallback.menu);

            ResponseCallback.searchItem = menu.findItem(R.id.nav_search);
            ResponseCallback.shareItem = menu.findItem(R.id.action_share);
            ResponseCallback.cartItem = menu.findItem(R.id.nav_cart);
            ResponseCallback.favoriteItem = menu.findItem(R.id.nav_fav);
            ResponseCallback.filterItem = menu.findItem(R.id.nav_filter);

            ResponseCallback.cartItem.setVisible(true);
            ResponseCallback.favoriteItem.setVisible(false);
            ResponseCallback.filterItem.setVisible(false);
            ResponseCallback.shareItem.setVisible(false);
            ResponseCallback.searchItem.setVisible(false);
            // The badge is drawn after cartItem has been assigned.
            showBasketBadge(this);

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            // The cart item acts as back navigation; every item then reaches the superclass.
            if (id == R.id.nav_cart) {
                super.onBackPressed();

            }

            return super.onOptionsItemSelected(item);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Unlike ReportBasketActivity, this shows the dialog before building the request body. The
     * body has no category id, and nothing in this method hides the dialog.
     */
    public final void loadReportBasket() {
        try {
            Retrofit slideShowBuilder = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAndLoginInterface slideShowInterface = slideShowBuilder.create(RegisterAndLoginInterface.class);
            views.adapter.show();
            PassViewModel passViewModel = new PassViewModel();

            passViewModel.setPass("API_PASS_PLACEHOLDER");
            passViewModel.setToken(PreferenceStore.getToken(getApplicationContext()));

            ReportBasketCallback2 paymentHistoryCallback1 = new ReportBasketCallback2(this);
            // The response is delivered asynchronously on the main thread to a new
            // ReportBasketCallback2.
            slideShowInterface.ReportBasket(passViewModel).enqueue(paymentHistoryCallback1);


        } catch (Exception e) {

        }
    }


    // Low trim levels clear Glide's memory cache, the others let it trim.
    @Override
    public final void onTrimMemory(int level) {
        // 20, 40, 60 and 80 are UI_HIDDEN, BACKGROUND, MODERATE and COMPLETE, and they trim
        // exactly like the default branch.
        switch (level) {
            case 20:
                Glide.get(this).trimMemory(level);
                break;
            case 40:
                Glide.get(this).trimMemory(level);
                break;
            case 60:
                Glide.get(this).trimMemory(level);
                break;
            case 80:
                Glide.get(this).trimMemory(level);
                break;



            // The running levels 5, 10 and 15 empty Glide's memory cache and bitmap pool outright.
            case 5:
                Glide.get(this).clearMemory();
                break;
            case 10:
                Glide.get(this).clearMemory();
                break;
            case 15:
                Glide.get(this).clearMemory();
                break;






            // Any other level gets Glide's proportional trim.
            default:
                Glide.get(this).trimMemory(level);


        }

    }}
