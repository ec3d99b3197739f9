/*
 * Builds the basket checkout screen. onCreate inflates the layout into the shared frame container,
 * collects the views into one BasketViews holder, restores the checkbox, note and coupon state
 * from the static AppState fields, and wires click listeners that are told apart only by an index.
 * Address data is resolved during setup. With no selected address, the address fields kept in
 * AppState are shown and shipping options are requested at once; otherwise the address list is
 * fetched first. Both requests show the loading dialog and pass their responses to BasketCallback
 * with a mode number, so the holder and the dialog must exist before either request runs.
 */
package com.galrolor.dorbedex.Activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;

import app.state.AppState;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.settings.PreferenceStore;

import app.ui3.ResponseCallback;
import app.ui3.BasketCallback;
import app.ui3.BasketClickListener;
import app.ui3.BasketViews;

import dialogs.LoadingDialog;

public class ModifyBasketBuyActivity extends ParentActivity {
    /**
     * Filled only in onCreate. The listeners and callbacks created here all receive this activity,
     * and this field is public.
     */
    public BasketViews views;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first because the next line inflates into
        // ResponseCallback.frameContainer, which must already be set for the layout to be
        // attached. An exception anywhere later in this block is caught at the end, and the views
        // after that point stay unbound.
        super.onCreate(savedInstanceState);
        try {
            getLayoutInflater().inflate(R.layout.activity_modify_buy_basket, ResponseCallback.frameContainer);
            views = new BasketViews();
            views.couponCheckBox = findViewById(R.id.mibchk5);
            CardView hasShippingDialog = findViewById(R.id.shzfe);
            views.thirdCheckBox = findViewById(R.id.mibchk3);
            views.fourthCheckBox = findViewById(R.id.mibchk4);
            views.firstCheckBox = findViewById(R.id.mibchk1);
            views.secondCheckBox = findViewById(R.id.mibchk2);
            views.payerNoteInput = findViewById(R.id.mibet);
            views.stateLabel = findViewById(R.id.mibtt8);
            views.cityLabel = findViewById(R.id.mibtt9);
            views.postalCodeLabel = findViewById(R.id.mibtt6);
            views.addressLabel = findViewById(R.id.mibtt5);
            views.paymentLabel = findViewById(R.id.mibpt);
            views.recyclerView = findViewById(R.id.brv);
            views.refreshRecyclerView = findViewById(R.id.brv2);
            // Each RecyclerView gets its own LinearLayoutManager because a layout manager can be
            // attached to only one RecyclerView at a time.
            views.gridLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            views.refreshRecyclerView.setLayoutManager(views.gridLayoutManager);
            views.layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            views.recyclerView.setLayoutManager(views.layoutManager);
            // The dialog is created before loadAddresses runs below, since both of its request
            // paths call show on it.
            views.loadingDialog = new LoadingDialog(ModifyBasketBuyActivity.this);
            ((EditText) views.payerNoteInput).setText(AppState.description);

            ((AppCompatCheckBox) views.firstCheckBox).setOnClickListener(new BasketClickListener(this, 0));
            ((AppCompatCheckBox) views.secondCheckBox).setOnClickListener(new BasketClickListener(this, 1));
            // The address request is queued while the remaining listeners and coupon views are
            // still being bound. Retrofit delivers its callback on the main thread, so the
            // callback runs only after onCreate returns.
            loadAddresses();

            ((AppCompatCheckBox) views.thirdCheckBox).setOnClickListener(new BasketClickListener(this, 2));

            ((TextView) views.paymentLabel).setOnClickListener(new BasketClickListener(this, 3));

            ((AppCompatCheckBox) views.fourthCheckBox).setOnClickListener(new BasketClickListener(this, 4));
            views.couponLayout = findViewById(R.id.mibcl);
            views.discountMessage = findViewById(R.id.mibtt15);
            ((AppCompatCheckBox) views.couponCheckBox).setOnClickListener(new BasketClickListener(this, 5));
            // A flag counts as checked only when it equals 1. Any other value, such as an unset 0,
            // unchecks the box, so the restored state never depends on the box's previous state.
            if (AppState.fourthChecked == 1) {
                ((AppCompatCheckBox) views.fourthCheckBox).setChecked(true);
            } else {
                ((AppCompatCheckBox) views.fourthCheckBox).setChecked(false);
            }
            if (AppState.firstChecked == 1) {
                ((AppCompatCheckBox) views.firstCheckBox).setChecked(true);
            } else {
                ((AppCompatCheckBox) views.firstCheckBox).setChecked(false);
            }
            if (AppState.secondChecked == 1) {
                ((AppCompatCheckBox) views.secondCheckBox).setChecked(true);
            } else {
                ((AppCompatCheckBox) views.secondCheckBox).setChecked(false);
            }
            // A checked coupon also reveals the coupon layout. When unchecked, the layout is set
            // to GONE so it takes no space.
            if (AppState.couponChecked == 1) {
                ((AppCompatCheckBox) views.couponCheckBox).setChecked(true);
                ((LinearLayout) views.couponLayout).setVisibility(View.VISIBLE);
                // Restore the coupon text; reset the coupon state if that fails
                try {
                    ((TextView) views.discountMessage).setText(AppState.discountMessage);
                } catch (Exception exception) {
                    // Clearing the shared flag as well as the views means the next onCreate starts
                    // with the coupon unchecked and hidden, instead of trying to restore it again.
                    AppState.couponChecked = 0;
                    ((AppCompatCheckBox) views.couponCheckBox).setChecked(false);
                    ((LinearLayout) views.couponLayout).setVisibility(View.GONE);
                }
            } else {
                ((AppCompatCheckBox) views.couponCheckBox).setChecked(false);
                ((LinearLayout) views.couponLayout).setVisibility(View.GONE);
            }
            if (AppState.thirdChecked == 1) {
                ((AppCompatCheckBox) views.thirdCheckBox).setChecked(true);
            } else {
                ((AppCompatCheckBox) views.thirdCheckBox).setChecked(false);
            }
            views.shippingLabel = findViewById(R.id.mibtt16);
            views.couponInput = findViewById(R.id.mibet2);
            views.walletBalance = findViewById(R.id.mibtt14);
            views.priceLabel = findViewById(R.id.mibtt17);
            views.paymentOptionView = findViewById(R.id.mibpol);
            // Listener indices 0 to 7 cover, in order, the first, second and third checkboxes, the
            // payment label, the fourth checkbox, the coupon checkbox, the price label and the
            // payment option view.
            views.priceLabel.setOnClickListener(new BasketClickListener(this, 6));
            ((LinearLayout) views.paymentOptionView).setOnClickListener(new BasketClickListener(this, 7));


        } catch (Exception exception) {


        }

    }

    /**
     * Stores the menu and its five items in static ResponseCallback fields, so the screen that
     * created its menu last owns them. Here only the cart and favorite actions are visible.
     * Returning false on an exception tells Android not to show the menu.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.main_menu, ResponseCallback.menu);
            ResponseCallback.searchItem = menu.findItem(R.id.action_search);
            ResponseCallback.shareItem = menu.findItem(R.id.action_share);
            ResponseCallback.cartItem = menu.findItem(R.id.action_cart);
            ResponseCallback.favoriteItem = menu.findItem(R.id.action_favorite);
            ResponseCallback.filterItem = menu.findItem(R.id.action_filter);
            ResponseCallback.cartItem.setVisible(true);
            ResponseCallback.favoriteItem.setVisible(true);
            ResponseCallback.filterItem.setVisible(false);
            ResponseCallback.shareItem.setVisible(false);
            ResponseCallback.searchItem.setVisible(false);
            ParentActivity.showBasketBadge(this);
            return true;
        } catch (Exception exception) {

            return false;
        }
    }

    /**
     * The cart action goes back to the previous screen. The item is then still passed to the
     * parent handler, and that handler's result is returned.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            if (item.getItemId() == R.id.action_cart) {
                super.onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } catch (Exception exception) {
            return false;
        }
    }

    /**
     * Moderate, low and critical running pressure empty Glide's memory cache outright. Every other
     * level, including unknown ones, is passed to Glide's trimMemory to release by level.
     */
    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);

        switch (level) {
            case TRIM_MEMORY_RUNNING_MODERATE:
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_RUNNING_CRITICAL:
                Glide.get(this).clearMemory();
                break;
            case TRIM_MEMORY_UI_HIDDEN:
                Glide.get(this).trimMemory(level);
                break;
            case TRIM_MEMORY_BACKGROUND:
            case TRIM_MEMORY_MODERATE:
            case TRIM_MEMORY_COMPLETE:
                Glide.get(this).trimMemory(level);
                break;
            default:
                Glide.get(this).trimMemory(level);
                break;
        }
    }

    /**
     * Requests shipping options for AppState's category and city, sending 0.0 for both
     * coordinates. The stored shipping id is reset to 0 before anything else, even if building the
     * request then fails, so an earlier shipping choice does not carry over. BasketCallback
     * handles the response in mode 1.
     */
    public final void loadShipping() {
        AppState.shippingId = 0;
        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.store.example/api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            ((LoadingDialog) views.loadingDialog).show();
            PassViewModel model = new PassViewModel();
            model.setPass("YOUR_API_PASS");
            model.setId_cat(AppState.categoryId);
            model.setLat(0.0);
            model.setLang(0.0);
            model.setName(AppState.city);
            model.setToken(PreferenceStore.getToken(getApplicationContext()));
            retrofit.create(RegisterAndLoginInterface.class).GetAllShipping(model).enqueue(new BasketCallback(this, 1));
        } catch (Exception exception) {

        }

    }

    /**
     * An addressId of -1 takes the local path: the AppState address fields fill the labels and
     * shipping is requested directly. Any other value fetches the address list with the saved
     * token instead, and BasketCallback handles it in mode 2.
     */
    public final void loadAddresses() {
        try {
            if (AppState.addressId == -1) {
                ((TextView) views.cityLabel).setText(AppState.city);
                ((TextView) views.stateLabel).setText(AppState.state);
                ((TextView) views.postalCodeLabel).setText(AppState.postalCode);
                ((TextView) views.addressLabel).setText(AppState.address);
                loadShipping();
            } else {
                PassViewModel model = new PassViewModel();
                model.setPass("YOUR_API_PASS");
                model.setToken(PreferenceStore.getToken(getApplicationContext()));
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl("https://api.store.example/api/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                ((LoadingDialog) views.loadingDialog).show();
                retrofit.create(RegisterAndLoginInterface.class).GetAllAddress(model).enqueue(new BasketCallback(this, 2));
            }
        } catch (Exception exception) {

        }
    }
}
