/*
 * Lets the user post a star rating and comment for the product whose id arrives in the "IdProduct"
 * extra. onCreate inflates the form into the shared frame container and wires the submit button
 * and root layout to SendCommentClickListener in modes 0 and 1. sendComment packs the text and
 * star count into a PassViewModel and enqueues SendComment, and ResponseCallback mode 6 handles
 * the reply. The loading dialog is kept in views.second.
 */
package com.galrolor.dorbedex.Activities;

import holders.ActivityViews;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.settings.PreferenceStore;

import app.ui3.SendCommentClickListener;
import app.ui3.ResponseCallback;

import dialogs.LoadingDialog;

public class SendCommentActivity extends ParentActivity {

    public static final int defaultValue = 0;
    /**
     * Becomes the "IdProduct" extra, or 0 if that key is missing, and is sent as the id_cat
     * string.
     */
    public int productId = 0;
    public ActivityViews views;
    /**
     * The comment text travels in the address field and the star count in tedad. If anything
     * throws before enqueueing, the dialog shown first is cancelled. The inner try covers the case
     * where views or the dialog was never created.
     */
    public final void sendComment() {
        try {
            Retrofit retrofitBuild = new Retrofit.Builder().baseUrl("https://api.shop.example/api/").addConverterFactory(GsonConverterFactory.create()).build();
            ((LoadingDialog) this.views.second).show();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("API_PASSWORD");
            passViewModel.setToken(PreferenceStore.getToken(getApplicationContext()));
            passViewModel.setId_cat(String.valueOf(this.productId));
            passViewModel.setAddress(((EditText) this.views.commentInput).getText().toString());
            // The float rating is truncated toward zero, so 3.5 stars is sent as 3 and 0.5 as 0.
            passViewModel.setTedad((int) ((RatingBar) this.views.ratingBar).getRating());
            retrofitBuild.create(RegisterAndLoginInterface.class).SendComment(passViewModel).enqueue(new ResponseCallback(6, this));
        } catch (Exception e) {
            try {
                ((LoadingDialog) this.views.second).cancel();
            } catch (Exception e2) {
            }
        }
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            getLayoutInflater().inflate(R.layout.activity_send_comment, ResponseCallback.frameContainer);
            this.views = new ActivityViews(0);
            // A launch without extras throws here, and the catch leaves views created but with no
            // dialog, inputs or listeners. sendComment would then fail inside its own catch.
            this.productId = getIntent().getExtras().getInt("IdProduct");
            this.views.second = new LoadingDialog(this);
            this.views.commentInput = (EditText) findViewById(R.id.et_comment);
            this.views.ratingBar = (RatingBar) findViewById(R.id.rb_star);
            this.views.fourth = (Button) findViewById(R.id.btn_submit);
            ((Button) this.views.fourth).setOnClickListener(new SendCommentClickListener(this, 0));
            ActivityViews activityViews = this.views;
            activityViews.fifth = (LinearLayout) findViewById(R.id.parent_layout);
            ((LinearLayout) activityViews.fifth).setOnClickListener(new SendCommentClickListener(this, 1));
        } catch (Exception e) {
        }
    }

    /**
     * Only the cart item is visible on this screen. The menu and items go into static
     * ResponseCallback fields shared with other activities, and any failure returns false so no
     * menu is shown.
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
            // The cart item triggers back navigation, and super still handles the item afterwards.
            if (menuItem.getItemId() == R.id.menu_cart) {
                super.onBackPressed();
            }
            return super.onOptionsItemSelected(menuItem);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Levels 5, 10 and 15 clear Glide's memory cache, and every other level goes to trimMemory
     * unchanged.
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
