/*
 * Provides the profile load-and-save form inside ParentActivity's shared frame, with a toolbar
 * menu added. onCreate inflates the layout into ResponseCallback.frameContainer, hides the
 * container2 section and collects the inputs into a BasketBuyViews holder. It then creates the
 * loading dialog, starts loadProfile, and only after that wires the submit view and the option row
 * to EditProfileClickListener2 with codes 0 and 1. saveProfile and loadProfile send a
 * PassViewModel with the pass and the stored token through Retrofit, and give the reply to
 * EditProfileCallback2 with mode 0 or 1. The menu handlers keep the menu and its items in static
 * ResponseCallback fields.
 */
package com.galrolor.dorbedex.Activities;

import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;

import holders.BasketBuyViews;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.settings.PreferenceStore;

import app.ui3.ResponseCallback;
import app.ui3.EditProfileClickListener2;
import app.ui3.EditProfileCallback2;

import dialogs.LoadingDialog;

public class EditProfileLoginActivity extends ParentActivity {

    /**
     * Mode passed to EditProfileCallback2 by saveProfile; loadProfile passes 1.
     */
    public static final int MODE_DEFAULT = 0;
    
    /**
     * Built in onCreate with argument 2. saveProfile reads its inputs, so they must be assigned
     * before a save can work.
     */
    public BasketBuyViews views;

    /* ── Save profile ──────────────────────────────────────── */
    public final void saveProfile() {
        // Any exception, including a null holder or a failed EditText cast, is swallowed, and no
        // request is queued.
        try {
            Retrofit.Builder builder = new Retrofit.Builder();
            Retrofit retrofit = builder
                    .baseUrl("https://api.store.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            PassViewModel model = new PassViewModel();
            model.setPass("YOUR_API_PASSWORD");
            model.setToken(PreferenceStore.getToken(getApplicationContext()));
            model.setName(((EditText) views.nameInput).getText().toString());
            // The birth date is sent as day/month/year text; for example, 12, 7 and 2001 become
            // "12/7/2001". The setters fill one model that is sent whole, so their order does not
            // change the request.
            model.setBirthDate(
                    ((EditText) views.dayInput).getText().toString() + "/"
                            + ((EditText) views.monthInput).getText().toString() + "/"
                            + ((EditText) views.yearInput).getText().toString()
            );
            model.setFamily(((EditText) views.familyInput).getText().toString());
            model.setEmail(((EditText) views.emailInput).getText().toString());

            ((LoadingDialog) views.loadingDialog).show();

            // Queued asynchronously; the loading dialog is shown just before, and the reply goes
            // to EditProfileCallback2 with MODE_DEFAULT.
            retrofit.create(RegisterAndLoginInterface.class)
                    .EditUser(model)
                    .enqueue(new EditProfileCallback2(this, MODE_DEFAULT));
        } catch (Exception ignored) {
        }
    }

    /* ── Load current profile ──────────────────────────────── */
    public final void loadProfile() {
        try {
            Retrofit.Builder builder = new Retrofit.Builder();
            Retrofit retrofit = builder
                    .baseUrl("https://api.store.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            PassViewModel model = new PassViewModel();
            model.setPass("YOUR_API_PASSWORD");
            // Only the pass and the token are set; no form values are sent when loading.
            model.setToken(PreferenceStore.getToken(getApplicationContext()));

            ((LoadingDialog) views.loadingDialog).show();

            retrofit.create(RegisterAndLoginInterface.class)
                    .GetEditUser(model)
                    .enqueue(new EditProfileCallback2(this, 1));
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The layout is added to the view group held in ResponseCallback.frameContainer rather
            // than set with setContentView. The findViewById calls below can only find these views
            // once they are attached there.
            getLayoutInflater().inflate(R.layout.activity_edit_profile, ResponseCallback.frameContainer);

            views = new BasketBuyViews(2);

            // The container2 section of the shared layout is hidden on this screen.
            views.extraLayout = findViewById(R.id.container2);
            ((LinearLayout) views.extraLayout).setVisibility(View.GONE);

            views.nameInput = findViewById(R.id.name_btn);
            views.familyInput = findViewById(R.id.family_btn);
            views.emailInput = findViewById(R.id.email_btn);
            views.yearInput = findViewById(R.id.year_btn);
            views.monthInput = findViewById(R.id.month_btn);
            views.dayInput = findViewById(R.id.day_btn);

            // The dialog must exist before loadProfile, which shows it.
            views.loadingDialog = new LoadingDialog(this);
            loadProfile();

            // These casts require a TextView and a LinearLayout; a different type throws, and the
            // catch leaves the listeners unattached.
            views.submitButton = findViewById(R.id.newpassword);
            ((TextView) views.submitButton).setOnClickListener(new EditProfileClickListener2(this, 0));
            views.optionLayout = findViewById(R.id.queryuser);
            ((LinearLayout) views.optionLayout).setOnClickListener(new EditProfileClickListener2(this, 1));

        } catch (Exception ignored) {
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            // The menu and its items go into static fields shared across screens, so each call
            // overwrites what the previous screen stored.
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.menu_home, ResponseCallback.menu);
            ResponseCallback.searchItem = menu.findItem(R.id.action_search);
            ResponseCallback.shareItem = menu.findItem(R.id.action_check);
            ResponseCallback.cartItem = menu.findItem(R.id.action_cart);
            ResponseCallback.favoriteItem = menu.findItem(R.id.action_favorite);
            ResponseCallback.filterItem = menu.findItem(R.id.action_sortbytype);
            // This screen shows the cart and favourite items and hides filter, share and search.
            ResponseCallback.cartItem.setVisible(true);
            ResponseCallback.favoriteItem.setVisible(true);
            ResponseCallback.filterItem.setVisible(false);
            ResponseCallback.shareItem.setVisible(false);
            ResponseCallback.searchItem.setVisible(false);
            ParentActivity.showBasketBadge(this);
            return true;
        } catch (Exception ignored) {
            // Returning false on any failure means the options menu is not displayed.
            return false;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        try {
            int id = menuItem.getItemId();
            // The cart item triggers the back behaviour, and the item is still passed on to the
            // superclass afterwards.
            if (id == R.id.action_cart)
                super.onBackPressed();
            return super.onOptionsItemSelected(menuItem);
        } catch (Exception ignored) {
            return false;
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        // Passes the level to the superclass first, then clears Glide's memory cache under running
        // pressure or trims it by level otherwise.
        super.onTrimMemory(level);
        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
                Glide.get(this).clearMemory();
                break;
            default:
                Glide.get(this).trimMemory(level);
        }
    }

}
