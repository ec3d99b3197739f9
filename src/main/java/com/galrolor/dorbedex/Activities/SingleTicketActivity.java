/*
 * Lists the tickets for one ticket id in a vertical list with pull-to-refresh. onCreate reads the
 * id from the intent, sets up the RecyclerView and calls loadTickets, which shows a loading dialog
 * held in views.adapter and enqueues GetAllTicket with the id as id_cat. Both the reply and the
 * pull-to-refresh go to SingleTicketCallback objects bound to this activity, while a ClickHandler
 * with code 29 serves the FAB and a ScrollListener with code 3 watches scrolling. If building or
 * sending the request throws, loadTickets shows an error toast and closes the dialog.
 */
package com.galrolor.dorbedex.Activities;

import app.dorbedex.listeners.ClickHandler;

import lists.ScrollListener;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.settings.PreferenceStore;

import app.ui3.ResponseCallback;
import app.ui3.SingleTicketCallback;
import app.ui3.ListViews;

import dialogs.LoadingDialog;

public class SingleTicketActivity extends ParentActivity {

    // ===============================
    // UI
    // ===============================
    public ListViews views;

    // ===============================
    // DATA
    // ===============================
    public int ticketId = 0;
    public int lastPosition = 0;

    // ===============================
    // FIELDS
    // ===============================
    public SingleTicketActivity activity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            getLayoutInflater().inflate(R.layout.activity_single_ticket, ResponseCallback.frameContainer);

            views = new ListViews();

            try {
                // A missing extras bundle throws here and is ignored, so ticketId keeps its
                // initial 0 and the load below sends "0".
                ticketId = getIntent().getExtras().getInt("IdTicket");
            } catch (Exception ignored) {
            }

            // Public reference to this screen, set before any of the listeners and callbacks below
            // are created.
            activity = this;

            // ===============================
            // UI INIT
            // ===============================
            views.recyclerView = findViewById(R.id.recycler);

            // Vertical and not reversed, so the first item sits at the top.
            views.layoutManager =
                    new LinearLayoutManager(
                            this, LinearLayoutManager.VERTICAL, false);

            views.recyclerView.setLayoutManager(views.layoutManager);

            // The LoadingDialog is kept in the adapter field; it must be set before loadTickets,
            // which shows it and cancels it on failure.
            views.adapter = new LoadingDialog(this);

            // ===============================
            // LOAD DATA
            // ===============================
            loadTickets();

            // ===============================
            // FAB
            // ===============================
            FloatingActionButton fab = findViewById(R.id.fab);
            fab.setOnClickListener(
                    new ClickHandler(29, this));

            // ===============================
            // REFRESH + SCROLL
            // ===============================
            views.refreshLayout = findViewById(R.id.store_house_ptr_frame);
            views.refreshLayout
                    .setLastUpdateTimeRelateObject(this);
            views.refreshLayout
                    .setPtrHandler(new SingleTicketCallback(this));
            // A refresh needs a pull of 1.2 times the header height against a resistance of 1.7.
            // With pull-to-refresh off it starts on release, the header stays while refreshing,
            // and closing takes 200 ms for the content and 1000 ms for the header.
            views.refreshLayout.setResistance(1.7f);
            views.refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
            views.refreshLayout.setDurationToClose(200);
            views.refreshLayout.setDurationToCloseHeader(1000);
            views.refreshLayout.setPullToRefresh(false);
            views.refreshLayout.setKeepHeaderWhenRefresh(true);

            // setOnScrollListener replaces any listener set before, unlike addOnScrollListener
            // used by the shop screen.
            views.recyclerView
                    .setOnScrollListener(
                            new ScrollListener(3, this));

        } catch (Exception ignored) {
        }
    }

    // ===============================
    // LOAD TICKETS
    // ===============================
    public final void loadTickets() {
        // Uses the same client setup as the sibling screens and sends only the pass, the token and
        // ticketId as id_cat.
        try {
            Retrofit.Builder builder = new Retrofit.Builder();

            Retrofit retrofit = builder
                    .baseUrl("https://api.store.example/StoreApi/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAndLoginInterface registerInterface =
                    retrofit.create(RegisterAndLoginInterface.class);

            PassViewModel model = new PassViewModel();
            model.setPass("YOUR_API_PASS");
            model.setToken(PreferenceStore.getToken(getApplicationContext()));
            model.setId_cat(String.valueOf(ticketId));

            // Shown just before the request is enqueued; the method returns before any reply
            // arrives.
            views.adapter.show();

            registerInterface.GetAllTicket(model).enqueue(new SingleTicketCallback(this));

        } catch (Exception ignored) {
            // Runs only when something throws before the request is enqueued, not when the server
            // fails later; the dialog is then cancelled so it does not stay on screen.
            Toast.makeText(
                    getApplicationContext(),
                    "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.",
                    Toast.LENGTH_LONG).show();

            views.adapter.cancel();
        }
    }

    // ===============================
    // TOOLBAR
    // ===============================
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.domain_menu, menu);

            ResponseCallback.searchItem   = menu.findItem(R.id.action_search);
            ResponseCallback.shareItem    = menu.findItem(R.id.act_share);
            ResponseCallback.cartItem     = menu.findItem(R.id.act_basket);
            ResponseCallback.favoriteItem = menu.findItem(R.id.act_favorite);
            ResponseCallback.filterItem   = menu.findItem(R.id.act_filter);

            ResponseCallback.cartItem.setVisible(true);
            ResponseCallback.favoriteItem.setVisible(false);
            ResponseCallback.filterItem.setVisible(false);
            ResponseCallback.shareItem.setVisible(false);
            ResponseCallback.searchItem.setVisible(false);

            ParentActivity.showBasketBadge(this);
            return true;
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            if (item.getItemId() == R.id.act_basket) {
                super.onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } catch (Exception ignored) {
        }
        return false;
    }

    // ===============================
    // MEMORY
    // ===============================
    @Override
    public final void onTrimMemory(int level) {
        switch (level) {
            case TRIM_MEMORY_RUNNING_MODERATE:
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_RUNNING_CRITICAL:
                // Running-level warnings clear Glide's whole memory cache, and all other levels go
                // to Glide's trimMemory.
                Glide.get(this).clearMemory();
                break;
            case TRIM_MEMORY_UI_HIDDEN:
            case TRIM_MEMORY_MODERATE:
            case TRIM_MEMORY_COMPLETE:
                Glide.get(this).trimMemory(level);
                break;
            default:
                Glide.get(this).trimMemory(level);
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }
}
