/*
 * Lists the contents of one order, loaded from the server for the order id passed in the intent.
 * onCreate inflates the shared list layout into ResponseCallback.frameContainer, reads idOrder and
 * creates the LoadingDialog. It then calls loadOrder, which shows that dialog and queues the
 * request. A ReportOrderCallback serves both as the pull-to-refresh handler and as the response
 * callback for each load. The menu keeps only the cart visible, and Glide memory is released under
 * pressure.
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

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.settings.PreferenceStore;

import app.ui3.ResponseCallback;
import app.ui3.ListViewHolder;
import app.ui3.ReportOrderCallback;

import dialogs.LoadingDialog;

public class ReportOrderActivity extends ParentActivity {
     public ListViewHolder views;
     /**
      * Id of the order to show, read from the "IdOrder" extra. Bundle.getInt defaults to 0, so it
      * stays 0 when the extra is absent and 0 is then sent as is.
      */
     public int idOrder = 0;
      /**
       * Sends the order id as a string in id_cat, so idOrder 17 goes out as "17", together with
       * the password and stored token. It shows the dialog before building the request, so it
       * depends on onCreate having created views.adapter. Without the dialog the call throws, is
       * caught and nothing is sent.
       */
      public final void loadOrder(){
          try {
              Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.shop.example/ShopApi/")
                      .addConverterFactory(GsonConverterFactory.create()).build();
              views.adapter.show();
              PassViewModel frm = new PassViewModel();
              frm.setPass("YOUR_API_PASSWORD");
              frm.setId_cat(String.valueOf(idOrder));
              frm.setToken(PreferenceStore.getToken(getApplicationContext()));
              RegisterAndLoginInterface client = retrofit.create(RegisterAndLoginInterface.class);
              client.ReportOrder(frm).enqueue(new ReportOrderCallback(this));
          }catch (Exception ex){

          }
    }
    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
       try {
           getLayoutInflater().inflate(
                   R.layout.activity_report_basket_dialog,
                   ResponseCallback.frameContainer);
           views = new ListViewHolder();
           views.recyclerView = findViewById(R.id.recyclerViewReishe);
           views.titleView = findViewById(R.id.titleTextView);
           views.layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
           views.recyclerView.setLayoutManager(views.layoutManager);
           views.titleView.setText("\u0645\u062d\u0635\u0648\u0644\u0627\u062a \u0627\u06cc\u0646 \u0641\u0627\u06a9\u062a\u0648\u0631 \u0628\u0631\u0627\u06cc \u062e\u0631\u06cc\u062f \u0645\u062c\u062f\u062f");
           // Extras are read after the title is set. If they are missing, the failure leaves the
           // title in place but skips the dialog, the refresh handler and the first load.
           Bundle b = getIntent().getExtras();
           idOrder = b.getInt("IdOrder");
           // Created before loadOrder below, which shows it immediately.
           views.adapter = new LoadingDialog(this);
           views.refreshLayout = findViewById(R.id.swipeRefreshLayout);
           views.refreshLayout.setLastUpdateTimeRelateObject(this);
           // The same callback type also handles pull-to-refresh, which goes through it as well.
           views.refreshLayout.setPtrHandler(new ReportOrderCallback(this));
           loadOrder();
           // Title taps go to ClickHandler with code 26.
           views.titleView.setOnClickListener(new ClickHandler(26, this));
       }catch (Exception e){

       }



    }



    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

       try {
           // Overwrites the shared static menu fields with this screen's menu and shows only the
           // cart. Any failure, such as a missing menu item, returns false, and Android then shows
           // no menu.
           ResponseCallback.menu = menu;
           getMenuInflater().inflate(R.menu.menu, ResponseCallback.menu);
           ResponseCallback.searchItem = menu.findItem(R.id.action_search);
           ResponseCallback.shareItem = menu.findItem(R.id.action_share);
           ResponseCallback.cartItem = menu.findItem(R.id.action_cart);
           ResponseCallback.favoriteItem = menu.findItem(R.id.action_favorite);
           ResponseCallback.filterItem = menu.findItem(R.id.action_filter);
           ResponseCallback.cartItem.setVisible(true);
           ResponseCallback.favoriteItem.setVisible(false);
           ResponseCallback.filterItem.setVisible(false);
           ResponseCallback.shareItem.setVisible(false);
           ResponseCallback.searchItem.setVisible(false);
           ParentActivity.showBasketBadge(this);
           return true;
       }catch (Exception e){

       }
        return  false;
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            // The cart item goes back a screen, and the item is still passed on to the superclass.
            if (item.getItemId() == R.id.action_cart) {
                super.onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        }catch (Exception ex){

        }
        return false;
    }
    @Override
    public final void onTrimMemory(int level) {
        // RUNNING levels drop Glide's entire memory cache. Every other level, including unknown
        // ones reaching default, is handed to Glide.trimMemory, which decides from the level how
        // much to free.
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
