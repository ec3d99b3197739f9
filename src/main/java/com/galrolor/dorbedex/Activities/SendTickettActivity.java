/*
 * Sends a titled message for the ticket whose id comes from the "IdTicket" extra. The layout goes
 * into the shared frame container, and the save view and root layout are wired to
 * TicketClickListener in modes 0 and 1. sendTicket posts through the same SendComment endpoint as
 * product comments, with ResponseCallback mode 7 handling the reply. The loading dialog here lives
 * in views.first.
 */
package com.galrolor.dorbedex.Activities;

import holders.ActivityViews;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.settings.PreferenceStore;

import app.ui3.TicketClickListener;
import app.ui3.ResponseCallback;

import dialogs.LoadingDialog;

public class SendTickettActivity extends ParentActivity {

    public static final int defaultValue = 0;
    public ActivityViews views;
    /**
     * Taken from the "IdTicket" extra, 0 if absent, and sent as the id_cat string.
     */
    public int ticketId = 0;

    /**
     * The message text goes in the address field and the title in name. The dialog is shown before
     * the model is built, and any exception cancels it; the inner catch covers a dialog that was
     * never created.
     */
    public final void sendTicket() {
        try {
            Retrofit retrofitBuild = new Retrofit.Builder().baseUrl("https://api.shop.example/api/").addConverterFactory(GsonConverterFactory.create()).build();
            ((LoadingDialog) this.views.first).show();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("API_PASSWORD");
            passViewModel.setToken(PreferenceStore.getToken(getApplicationContext()));
            passViewModel.setId_cat(String.valueOf(this.ticketId));
            passViewModel.setAddress(((EditText) this.views.messageInput).getText().toString());
            passViewModel.setName(((EditText) this.views.titleInput).getText().toString());
            // Goes through SendComment like SendCommentActivity. The requests differ in the fields
            // filled and in the callback mode, 7 here against 6 there.
            retrofitBuild.create(RegisterAndLoginInterface.class).SendComment(passViewModel).enqueue(new ResponseCallback(7, this));
        } catch (Exception e) {
            try {
                ((LoadingDialog) this.views.first).cancel();
            } catch (Exception e2) {
            }
        }
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            getLayoutInflater().inflate(R.layout.activity_send_tickett, ResponseCallback.frameContainer);
            this.views = new ActivityViews(0);
            // Without extras this throws, and the catch stops setup, leaving views with no dialog,
            // inputs or listeners.
            this.ticketId = getIntent().getExtras().getInt("IdTicket");
            this.views.first = new LoadingDialog(this);
            // The message box uses the et_comment id and the title box uses et_name.
            this.views.messageInput = (EditText) findViewById(R.id.et_comment);
            this.views.titleInput = (EditText) findViewById(R.id.et_name);
            this.views.fourth = (TextView) findViewById(R.id.tv_save);
            ((TextView) this.views.fourth).setOnClickListener(new TicketClickListener(this, 0));
            ActivityViews activityViews = this.views;
            activityViews.fifth = (LinearLayout) findViewById(R.id.parent_layout);
            ((LinearLayout) activityViews.fifth).setOnClickListener(new TicketClickListener(this, 1));
        } catch (Exception e) {
        }
    }

    /**
     * Shows only the cart item. The menu and items go into static ResponseCallback fields shared
     * across activities, and a failure returns false so no menu is shown.
     */
    @Override // android.app.Activity
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.main_menu, ResponseCallback.menu);
            ResponseCallback.searchItem = menu.findItem(R.id.menu_search);
            ResponseCallback.shareItem = menu.findItem(R.id.menu_share);
            ResponseCallback.cartItem = menu.findItem(R.id.menu_cart);
            ResponseCallback.favoriteItem = menu.findItem(R.id.menu_favorite);
            ResponseCallback.filterItem = menu.findItem(R.id.menu_filter);
            (ResponseCallback.cartItem).setVisible(true);
            (ResponseCallback.favoriteItem).setVisible(false);
            (ResponseCallback.filterItem).setVisible(false);
            (ResponseCallback.shareItem).setVisible(false);
            (ResponseCallback.searchItem).setVisible(false);
            ParentActivity.showBasketBadge(this);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override // android.app.Activity
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        try {
            // The cart item triggers back navigation, and super still receives the item.
            if (menuItem.getItemId() == R.id.menu_cart) {
                super.onBackPressed();
            }
            return super.onOptionsItemSelected(menuItem);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Levels 5, 10 and 15 clear Glide's memory cache, and other levels go to trimMemory unchanged.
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
