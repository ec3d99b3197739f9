/*
 * Shows a screen with an image and a button, and makes no network call. onCreate inflates the
 * layout into the shared container, creates descriptionViews with the arguments 27 and false, and
 * looks up the image and button. The button's clicks go to ClickHandler with code 14. The menu
 * shows only the cart item, and memory trims are sent to Glide.
 */
package com.galrolor.dorbedex.Activities;

import app.dorbedex.listeners.ClickHandler;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import app.ui3.ResponseCallback;

import login.LoginViews;

import dialogs.LoadingDialog;

public class DescriptionCustomerType2Activity extends ParentActivity {

    /**
     * Created in onCreate. Its image and button fields hold views from the inflated layout.
     */
    public LoginViews descriptionViews;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getLayoutInflater().inflate(2131558442, ResponseCallback.frameContainer);
            // The arguments 27 and false are passed to LoginViews as they stand.
            descriptionViews = new LoginViews(27, false);
            LoadingDialog dialog = new LoadingDialog(this);

            descriptionViews.image = (ImageView) findViewById(2131362377);
            // The button is cast again on the next line before its listener is set. A failed
            // lookup or cast is swallowed by the catch, and the button then gets no listener.
            descriptionViews.button = (Button) findViewById(2131362462);
            ((Button) descriptionViews.button).setOnClickListener(new ClickHandler(14,this));
        } catch ( Exception e) { }
    }

    @Override
    public void onTrimMemory(int level) {
        // Unlike the other screens, this override does not call super.onTrimMemory first. The
        // RUNNING levels clear Glide's memory cache, and all other levels go to Glide's
        // trimMemory.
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try{
            // The menu and its items go into static ResponseCallback fields, replacing those set
            // by the previous screen.
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(2131689477, ResponseCallback.menu);
            ResponseCallback.searchItem = ResponseCallback.menu.findItem(2131361992);
            ResponseCallback.shareItem = ResponseCallback.menu.findItem(2131362941);
            ResponseCallback.cartItem = ResponseCallback.menu.findItem(2131361985);
            ResponseCallback.favoriteItem = ResponseCallback.menu.findItem(2131362211);
            ResponseCallback.filterItem = ResponseCallback.menu.findItem(2131361939);
            ResponseCallback.cartItem.setVisible(true);
            ResponseCallback.favoriteItem.setVisible(false);
            ResponseCallback.filterItem.setVisible(false);
            ResponseCallback.shareItem.setVisible(false);
            ResponseCallback.searchItem.setVisible(false);
            ParentActivity.showBasketBadge(this);
        } catch ( Exception e) { return false; }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            // Matches the cartItem id: the screen goes back and still falls through to the
            // superclass handler.
            if (id == 2131361985) {
                super.onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } catch ( Exception e) { return false; }
    }
}
