/*
 * Shows the user's tickets in a vertical RecyclerView. onCreate binds the list, starts
 * loadTickets, wires a floating button, and configures a pull-to-refresh frame and a scroll
 * listener. loadTickets shows the loading dialog held in views.adapter and enqueues GetAllTicket
 * with the stored token; TicketCallback receives the response and also acts as the refresh
 * handler. The menu setup publishes its items to ResponseCallback's static fields, and
 * onTrimMemory passes memory pressure on to Glide's caches.
 */
package com.galrolor.dorbedex.Activities;

import lists.ScrollListener;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.settings.PreferenceStore;
import app.ui3.ActionClickListener;
import app.ui3.ListViews;
import app.ui3.ResponseCallback;
import app.ui3.TicketCallback;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dialogs.LoadingDialog;

public class ticketActivity extends ParentActivity {

    public ListViews views;
    /**
     * Self-reference to this instance, assigned in onCreate.
     */
    public ticketActivity activity;
    public int currentPage = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getLayoutInflater().inflate(R.layout.activity_ticket, ResponseCallback.frameContainer);

            views = new ListViews();
            activity = this;

            views.recyclerView = findViewById(R.id.recycler_Tickets);
            views.layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            views.recyclerView.setLayoutManager(views.layoutManager);
            // views.adapter holds a LoadingDialog, not a list adapter. loadTickets shows it and
            // cancels it on failure, so it must be assigned before loadTickets runs.
            views.adapter = new LoadingDialog(this);

            loadTickets();


            FloatingActionButton myfab = findViewById(R.id.myfab2);
            // ActionClickListener receives code 3 and this activity.
            myfab.setOnClickListener(new ActionClickListener(3, this));

            views.refreshLayout = findViewById(R.id.pcf_tickets);
            views.refreshLayout.setLastUpdateTimeRelateObject(this);
            // TicketCallback handles the refresh gesture as well as the ticket response.
            views.refreshLayout.setPtrHandler(new TicketCallback(this));
            // A resistance of 1.7 slows the pull. A refresh triggers once the pull reaches 1.2
            // times the header height. The frame closes in 200 ms and the header in 1000 ms. With
            // pull-to-refresh off, the refresh fires on release, and the header stays visible
            // while refreshing.
            views.refreshLayout.setResistance(1.7f);
            views.refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
            views.refreshLayout.setDurationToClose(200);
            views.refreshLayout.setDurationToCloseHeader(1000);
            views.refreshLayout.setPullToRefresh(false);
            views.refreshLayout.setKeepHeaderWhenRefresh(true);

            // ScrollListener receives code 4 and this activity.
            views.recyclerView.setOnScrollListener(new ScrollListener(4, this));

        } catch (Exception ignored) {
        }
    }

    public final void loadTickets() {
        try {
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.store.example/api/").addConverterFactory(GsonConverterFactory.create()).build();

            RegisterAndLoginInterface registerAndLoginInterface = retrofit.create(RegisterAndLoginInterface.class);
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("API_PASSWORD_PLACEHOLDER");
            passViewModel.setToken(PreferenceStore.getToken(getApplicationContext()));

            // The dialog opens before the request is queued; apart from the catch below, closing
            // it is left to the response handler.
            views.adapter.show();

            registerAndLoginInterface.GetAllTicket(passViewModel).enqueue(new TicketCallback(this));

        } catch (Exception e) {

            // Only exceptions thrown while building or enqueuing reach this catch; network
            // failures after enqueue are reported to TicketCallback instead.
            Toast.makeText(getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
            views.adapter.cancel();
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        try {
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.main, ResponseCallback.menu);
            ResponseCallback.searchItem = menu.findItem(R.id.action_search);
            ResponseCallback.shareItem = menu.findItem(R.id.action_share);
            ResponseCallback.cartItem = menu.findItem(R.id.action_cart);
            ResponseCallback.favoriteItem = menu.findItem(R.id.action_favorite);
            ResponseCallback.filterItem = menu.findItem(R.id.action_filter);
            ResponseCallback.cartItem.setVisible(true);
            // Only the cart item stays visible on this screen; favorite, filter, share and search
            // are hidden.
            ResponseCallback.favoriteItem.setVisible(false);
            ResponseCallback.filterItem.setVisible(false);
            ResponseCallback.shareItem.setVisible(false);
            ResponseCallback.searchItem.setVisible(false);

            ParentActivity.showBasketBadge(this);
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            if (id == R.id.action_cart) {
                // Cart acts as back navigation, and the item is then still passed to the parent
                // handler.
                ticketActivity.super.onBackPressed();
            }

            return super.onOptionsItemSelected(item);
        } catch (Exception ignored) {
            return false;
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }


    @Override
    public final void onTrimMemory(int level) {
        switch (level) {
            // Levels signalled while the app is still running under memory pressure clear Glide's
            // entire memory cache. Every other level, including unknown ones through default, goes
            // to Glide.trimMemory, which scales the trim to that level.
            case TRIM_MEMORY_RUNNING_CRITICAL:
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_RUNNING_MODERATE:
                Glide.get(this).clearMemory();
                break;
            case TRIM_MEMORY_COMPLETE:
            case TRIM_MEMORY_MODERATE:
            case TRIM_MEMORY_BACKGROUND:
            case TRIM_MEMORY_UI_HIDDEN:
            default:
                Glide.get(this).trimMemory(level);
                break;
        }
    }
}
