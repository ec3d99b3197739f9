/*
 * Shows a read-only summary of the pending basket order, filling text views from the shared
 * AppState fields, and lets two tappable views hand control to BasketNavigationListener. onCreate
 * inflates the layout into the shared ResponseCallback.frameContainer and collects the views into
 * a BuyInfoViews holder. Only after that does it call fillInfo, which reads from that holder. The
 * options menu is rebuilt into ResponseCallback's static fields with just the cart item visible,
 * and picking the cart goes back a screen. Glide's memory cache is cleared or trimmed as the
 * system reports memory pressure.
 */
package com.galrolor.dorbedex.Activities;

import holders.BuyInfoViews;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galrolor.dorbedex.R;

import app.state.AppState;

import app.settings.PreferenceStore;

import app.ui3.ResponseCallback;
import app.ui3.BasketNavigationListener;

public class ReportBasketBuyInfoActivity extends ParentActivity {
    public BuyInfoViews views;
       /**
        * Copies the current AppState city, state, postal code, address, description and last item
        * price into the views, and always blanks name and family instead of filling them. Each
        * view is cast to TextView. The first failure ends the method silently and later fields
        * keep their old text; a failure is either views still being null or a view of another
        * type.
        */
       public final void fillInfo(){
        try {
            ((TextView) views.nameView).setText("");
            ((TextView) views.familyView).setText("");
            ((TextView) views.cityView).setText(AppState.city);
            ((TextView) views.stateView).setText(AppState.state);
            ((TextView) views.postCodeView).setText(AppState.postalCode);
            ((TextView) views.addressView).setText(AppState.address);
            ((TextView) views.descriptionView).setText(AppState.description);
            ((TextView) views.priceView).setText(PreferenceStore.formatPrice((float) AppState.lastItemPrice));
        }catch (Exception exception){

        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        try {
            // The layout must be inflated into the shared container before any findViewById call,
            // because every view looked up below lives in that layout.
            getLayoutInflater().inflate(R.layout.activity_report_buy_basket, ResponseCallback.frameContainer);
            views = new BuyInfoViews();
            views.titleView =  findViewById(R.id.titleTextView);
            views.nameView = findViewById(R.id.nameEdit);
            views.familyView = findViewById(R.id.familyEdit);
            views.cityView = findViewById(R.id.cityEdit);
            views.stateView = findViewById(R.id.stateEdit);
            views.postCodeView = findViewById(R.id.postCodeEdit);
            views.addressView = findViewById(R.id.addressEdit);
            views.descriptionView = findViewById(R.id.descriptionEdit);
            views.priceView = findViewById(R.id.price);
            ((TextView) views.titleView).setText("\u062b\u0628\u062a \u067e\u06cc\u0634 \u0633\u0641\u0627\u0631\u0634 ");
            // Runs only once the holder is complete; called earlier it would reach a null view and
            // stop at once.
            fillInfo();
            ((TextView) views.titleView).setOnClickListener(new BasketNavigationListener(this, 0));
            ((TextView) views.priceView).setOnClickListener(new BasketNavigationListener(this, 1));
        }
        catch (Exception ex){

        }


    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        try {
            // The menu and its items are stored in static ResponseCallback fields, replacing
            // whatever a previous screen put there. If any lookup returns null, the matching
            // setVisible call throws and the method returns false, which tells Android not to show
            // the menu.
            ResponseCallback.menu = menu;
        getMenuInflater().inflate(R.menu.menu, ResponseCallback.menu);
        ResponseCallback.searchItem = menu.findItem(R.id.action_search);
        ResponseCallback.shareItem= menu.findItem(R.id.action_share);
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
            // Tapping the cart goes back a screen, and the item is still passed to the superclass
            // afterwards.
            if (item.getItemId() == R.id.action_cart) { super.onBackPressed(); }
        return super.onOptionsItemSelected(item);
        }catch (Exception ex){

        }
        return  false;
    }

    @Override
    public final void onTrimMemory(int level) {
        // RUNNING levels arrive while the activity is still in use, and for them Glide's whole
        // memory cache is dropped. Every other level, including unknown ones through default, goes
        // to Glide.trimMemory, so the three later branches behave the same.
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
