/*
 * Static screen that inflates a fixed layout into the shared container, tints the status bar, and
 * sets up the same toolbar and memory trimming as the other activities; it makes no network calls
 * and holds no state of its own.
 */
package com.galrolor.dorbedex.Activities;

import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.galrolor.dorbedex.R;

import app.ui3.ResponseCallback;

public class HowInviteActivity extends ParentActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            getLayoutInflater().inflate(R.layout.activity_how_invite, ResponseCallback.frameContainer);

            Window window = getWindow();
            // The window needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS before setStatusBarColor can take
            // effect. The Context.getColor(int) overload used here requires API level 23.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getColor(R.color.colorSplash));

        } catch (Exception e) {

        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            // The menu and its items go into ResponseCallback's static fields, replacing whatever
            // another screen stored there.
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.menu, ResponseCallback.menu);

            ResponseCallback.searchItem = menu.findItem(R.id.action_search);
            ResponseCallback.shareItem = menu.findItem(R.id.action_share);
            ResponseCallback.cartItem = menu.findItem(R.id.action_cart);
            ResponseCallback.favoriteItem = menu.findItem(R.id.action_favorite);
            ResponseCallback.filterItem = menu.findItem(R.id.action_filter);

            // Only the cart action is shown; search, share, favorite and filter stay hidden.
            ResponseCallback.cartItem.setVisible(true);
            ResponseCallback.favoriteItem.setVisible(false);
            ResponseCallback.filterItem.setVisible(false);
            ResponseCallback.shareItem.setVisible(false);
            ResponseCallback.searchItem.setVisible(false);

            showBasketBadge(HowInviteActivity.this);

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            // Tapping the cart goes back instead of opening anything, and the item is then still
            // passed to the superclass.
            if (id == R.id.action_cart) {
                super.onBackPressed();
            }

            return super.onOptionsItemSelected(item);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // The foreground RUNNING levels clear Glide's memory cache completely. All other levels go
        // to Glide.trimMemory with the same value, whichever case they hit.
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
