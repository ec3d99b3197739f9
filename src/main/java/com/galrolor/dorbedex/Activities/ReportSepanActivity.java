/*
 * Fetches the ReportSepan list from the server, sending only the API password and the stored
 * token, and shows it in a vertical RecyclerView. onCreate inflates its layout into
 * ResponseCallback.frameContainer, builds the ListViews holder and a LoadingDialog, and attaches a
 * ReportSepanCallback as the pull-to-refresh handler. It then calls loadSepan, which queues the
 * request with another ReportSepanCallback. Unlike the basket and order screens, it reads no
 * intent extras and sets no title. The options menu and memory handling match the other report
 * screens.
 */
package com.galrolor.dorbedex.Activities;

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
import app.ui3.ListViews;
import app.ui3.ReportSepanCallback;

import dialogs.LoadingDialog;

public class ReportSepanActivity extends ParentActivity
{
    public ListViews views;

    /**
     * Shows the loading dialog, then queues the request. Only password and token are sent, so
     * repeated calls differ only if the stored token has changed.
     */
    public final void loadSepan(){
        try {
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.shop.example/ShopApi/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            PassViewModel frm = new PassViewModel();
            frm.setPass("YOUR_API_PASSWORD");
            // views.adapter must already exist. If it does not, this line throws, the catch ends
            // the method and no request is sent.
            views.adapter.show();
            frm.setToken(PreferenceStore.getToken(getApplicationContext()));
            RegisterAndLoginInterface client = retrofit.create(RegisterAndLoginInterface.class);
            client.ReportSepan(frm).enqueue(new ReportSepanCallback(this));
        }catch (Exception ex){

        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        try {
            // The layout has to be in place before the recycler and refresh layout are looked up
            // below.
            getLayoutInflater().inflate(
                    R.layout.activity_report_sepan,
                    ResponseCallback.frameContainer);
            views = new ListViews();
            views.recyclerView =  findViewById(R.id.recyclerViewReishe);
            // Vertical and not reversed, so rows run top to bottom in list order.
            views.layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
            views.recyclerView.setLayoutManager(views.layoutManager);
            // Created before loadSepan, which shows it straight away.
            views.adapter = new LoadingDialog(this);
            views.refreshLayout =  findViewById(R.id.swipeRefreshLayout);
            views.refreshLayout.setLastUpdateTimeRelateObject(this);
            // Pull-to-refresh goes through the same callback class that handles the response.
            views.refreshLayout.setPtrHandler(new ReportSepanCallback(this));
            loadSepan();
        }catch (Exception exception){

        }



    }
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        try {
            // Replaces the shared static menu references with this screen's items and leaves only
            // the cart visible. If any item is missing, setVisible throws and the method returns
            // false, so no menu appears.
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
        }catch (Exception ex){

        }
        return  false;
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            // The cart item works as back navigation, and the superclass still sees the item
            // afterwards.
            if (item.getItemId() == R.id.action_cart) {
                super.onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        }catch (Exception ex){

        }
        return  false;
    }
    @Override
    public final void onTrimMemory(int level) {
        // RUNNING levels clear Glide's memory cache completely. Every other level goes to
        // Glide.trimMemory, which decides from the level how much to free.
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
