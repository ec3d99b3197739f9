/*
 * Shows a static page inside the ParentActivity frame. onCreate inflates its layout into the
 * container held by ResponseCallback and colors the status bar. The options menu is set up through
 * ResponseCallback's static item fields with only the cart shown, and selecting the cart navigates
 * back. Memory pressure is passed on to Glide.
 */
package com.galrolor.dorbedex.Activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.galrolor.dorbedex.R;

import app.ui3.ResponseCallback;

public class WhatsSepanActivity extends ParentActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Layout or color failures are swallowed, so the screen may appear partly built rather
        // than crash.
        try {
            getLayoutInflater().inflate(R.layout.a_whats_sepan, ResponseCallback.frameContainer);

            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getColor(R.color.product_back));
        }  catch (Exception d) {
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.m_single_product, ResponseCallback.menu);

            ResponseCallback.searchItem = menu.findItem(R.id.i_search);
            ResponseCallback.shareItem = menu.findItem(R.id.i_share);
            ResponseCallback.cartItem = menu.findItem(R.id.i_shopping);
            ResponseCallback.favoriteItem = menu.findItem(R.id.i_archive);
            ResponseCallback.filterItem = menu.findItem(R.id.i_filtering);

            ResponseCallback.cartItem.setVisible(true);
            ResponseCallback.favoriteItem.setVisible(false);
            ResponseCallback.filterItem.setVisible(false);
            ResponseCallback.shareItem.setVisible(false);
            ResponseCallback.searchItem.setVisible(false);

            ParentActivity.showBasketBadge(this);
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            // The cart acts as Back; the item is still passed to super afterwards.
            if (item.getItemId() == R.id.i_shopping) {
                super.onBackPressed();
            }

            return super.onOptionsItemSelected(item);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        // Running-level signals clear Glide's memory cache; other levels, including UI_HIDDEN by
        // fall-through, trim according to the level.
        switch (level) {
            case TRIM_MEMORY_RUNNING_MODERATE:
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_RUNNING_CRITICAL:
                // Release memory related to UI elements, such as bitmap caches.
                Glide.get(this).clearMemory();
                break;
            case TRIM_MEMORY_UI_HIDDEN:
                // اپلیکشن توی پس زمینه اجرا میشه
            case TRIM_MEMORY_BACKGROUND:
            case TRIM_MEMORY_MODERATE:
            case TRIM_MEMORY_COMPLETE:
            default:
                // Release any non-critical data structures.
                Glide.get(this).trimMemory(level);
        }
    }
}
