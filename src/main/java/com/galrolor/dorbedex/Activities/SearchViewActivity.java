/*
 * Shows a search screen inside the shared frame container, with a vertical list, a horizontal
 * one-row grid and a MaterialSearchBar. Text changes in the bar go to SearchTextWatcher, while
 * submitted searches come back through this activity as the OnSearchActionListener. The options
 * menu and its items are stored in static ResponseCallback fields shared across activities; only
 * cart and search are visible here, and the cart item triggers the back action.
 */
package com.galrolor.dorbedex.Activities;

import holders.ActivityViews;

import app.dorbedex.listeners.ClickHandler;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mancj.materialsearchbar.MaterialSearchBar;
import com.galrolor.dorbedex.R;

import com.mancj.materialsearchbar.MaterialSearchBar.OnSearchActionListener;

import java.util.Timer;

import handlers.SearchTextWatcher;

import app.ui3.ResponseCallback;

public class SearchViewActivity extends ParentActivity implements OnSearchActionListener {
    public static final int defaultValue = 0;
    public Timer searchTimer = new Timer();
    public MaterialSearchBar searchBar;
    public ActivityViews views;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            // The layout is inflated into the static ResponseCallback.frameContainer instead of
            // being set with setContentView. The findViewById calls below only find these views
            // once they are attached to this activity's window.
            getLayoutInflater().inflate(R.layout.activity_search_view, ResponseCallback.frameContainer);
            ActivityViews activityViews = new ActivityViews(0);
            this.views = activityViews;
            activityViews.first = (RecyclerView) findViewById(R.id.recyclerView);
            // Orientation 1 is vertical, and false means items are not laid out in reverse.
            this.views.fifth = new LinearLayoutManager(getApplicationContext(), 1, false);
            ((RecyclerView) this.views.first).setLayoutManager((LinearLayoutManager) this.views.fifth);
            this.views.second = (RecyclerView) findViewById(R.id.recyclerView_grid);
            // A span count of 1 with orientation 0 (horizontal) makes the grid a single
            // sideways-scrolling row.
            this.views.fourth = new GridLayoutManager(getApplicationContext(), 1);
            ((GridLayoutManager) this.views.fourth).setOrientation(0);
            ((RecyclerView) this.views.second).setLayoutManager((GridLayoutManager) this.views.fourth);
            MaterialSearchBar materialSearchBar = (MaterialSearchBar) findViewById(R.id.searchBar);
            this.searchBar = materialSearchBar;
            materialSearchBar.setOnSearchActionListener(this);
            this.searchBar.setHint("جستجو...");
            this.searchBar.setCardViewElevation(10);
            // The watcher gets this activity and mode 1 and handles each text edit.
            this.searchBar.addTextChangeListener(new SearchTextWatcher(this, 1));
            ActivityViews activityViews2 = this.views;
            // Taps on the root layout go to ClickHandler with case 27.
            activityViews2.third = (LinearLayout) findViewById(R.id.parent_layout);
            ((LinearLayout) activityViews2.third).setOnClickListener(new ClickHandler(27, this));
        } catch (Exception e) {
        }
    }

    /**
     * Stores the menu and its items in shared static fields, so they hold whichever activity built
     * its menu last. The basket badge is drawn right after the items exist. A missing item makes
     * setVisible throw, and the catch returns false, so no menu is shown.
     */
    @Override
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
            (ResponseCallback.searchItem).setVisible(true);
            ParentActivity.showBasketBadge(this);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        try {
            // The cart item only triggers back navigation; the call still falls through to super,
            // whose result is returned.
            if (menuItem.getItemId() == R.id.menu_cart) {
                super.onBackPressed();
            }
            return super.onOptionsItemSelected(menuItem);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The badge is redrawn only once some activity has stored a menu in the shared static field.
     * Before that, onCreateOptionsMenu draws it instead.
     */
    @Override
    public final void onResume() {
        if (ResponseCallback.menu != null) {
            ParentActivity.showBasketBadge(this);
        }
        super.onResume();
    }

    /**
     * Levels 5, 10 and 15 clear Glide's memory cache, and every other level is passed to
     * trimMemory unchanged.
     */
    @Override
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
