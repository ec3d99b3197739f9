/*
 * Shows a chat web page in a WebView with a progress bar inside the shared frame container.
 * onCreate puts the WebView (owner) and the progress bar (target) into a MultiTaskCallback holder.
 * It then sets one client, calls loadChatPage, and replaces that client with another. loadChatPage
 * configures the WebView settings before loading the fixed page. The menu is stored in
 * ResponseCallback's static fields with only the cart visible.
 */
package com.galrolor.dorbedex.Activities;

import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.galrolor.dorbedex.R;

import app.dispatch2.MultiTaskCallback;

import app.ui3.ResponseCallback;
import app.ui3.ProgressWebViewClient;
import app.ui3.PageWebViewClient;

import dialogs.LoadingDialog;

public class ChatActivity extends ParentActivity {

    /**
     * Holds the WebView in owner and the progress bar in target; loadChatPage reads the WebView
     * from here.
     */
    public MultiTaskCallback views;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            getLayoutInflater().inflate(R.layout.activity_chat, ResponseCallback.frameContainer);
            views=new MultiTaskCallback(2);

            // The status-bar flag must be added for the color set on the next line to show.
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getColor(R.color.splash_background));

            MultiTaskCallback callback = views;
            new LoadingDialog(this);

           

            // These assignments must come before loadChatPage, which reads views.owner; callback
            // is the same object as views.
            callback.owner = (WebView) findViewById(R.id.webview);
            callback.target = (ProgressBar) findViewById(R.id.progressBar);

            ((WebView) callback.owner).setWebViewClient(new ProgressWebViewClient(this, 0));
            // A WebView holds one client at a time, so the PageWebViewClient set on the next line
            // replaces the ProgressWebViewClient. loadUrl only starts the load, so the page's
            // client callbacks go to whichever client is set when they fire.
            loadChatPage();

            ((WebView) callback.owner).setWebViewClient(new PageWebViewClient(this, 0));




        }
        catch (Exception ex){

        }
    }
    /**
     * Stores the menu and items statically with only the cart visible. It returns false if any
     * lookup or call throws, which hides the menu.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        try
        {
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.child_category_items_menu, ResponseCallback.menu);
            ResponseCallback.searchItem = ResponseCallback.menu.findItem(R.id.action_search);
            ResponseCallback.shareItem = ResponseCallback.menu.findItem(R.id.action_share);
            ResponseCallback.cartItem = ResponseCallback.menu.findItem(R.id.action_cart);
            ResponseCallback.favoriteItem = ResponseCallback.menu.findItem(R.id.action_favorite);
            ResponseCallback.filterItem = ResponseCallback.menu.findItem(R.id.action_filter);

            ResponseCallback.cartItem.setVisible(true);
            ResponseCallback.favoriteItem.setVisible(false);
            ResponseCallback.filterItem.setVisible(false);
            ResponseCallback.shareItem.setVisible(false);
            ResponseCallback.searchItem.setVisible(false);

            ParentActivity.showBasketBadge(ChatActivity.this);
        }
        catch (Exception e)
        {
            return false;

        }
        // Return true to display menu
        return true;
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        try
        {

            // The cart item goes back to the previous screen, and the item is still passed to
            // super afterwards.
            if (item.getItemId() == R.id.action_cart)
            {

                super.onBackPressed();
            }

            return super.onOptionsItemSelected(item);
        }
        catch (Exception e)
        {
            return false;
        }

    }







    /**
     * JavaScript and automatic image loading are enabled before loadUrl so they apply to this
     * load. Zoom controls are turned off and scrollbars are drawn over the content. A failure
     * anywhere leaves the page unloaded without any message.
     */
    public final void loadChatPage() {

        try{
            ((WebView) views.owner).getSettings().setLoadsImagesAutomatically(true);
            ((WebView) views.owner).getSettings().setJavaScriptEnabled(true);
            ((WebView) views.owner).setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            ((WebView) views.owner).getSettings().setBuiltInZoomControls(false);
            ((WebView) views.owner).loadUrl("https://shop.example/chat.html");

        }
        catch (Exception e){

        }
    }
    /**
     * As on the other screens, the running-low, running-critical and running-moderate levels clear
     * Glide's memory cache, and all other levels go to trimMemory with the level.
     */
    @Override
    public final void onTrimMemory(int level) {

        // while the app is running, drop the image cache entirely; otherwise trim it by level
        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
                Glide.get(this).clearMemory();
                break;

            case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
            case ComponentCallbacks2.TRIM_MEMORY_MODERATE:
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
                Glide.get(this).trimMemory(level);
                break;


            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
                Glide.get(this).trimMemory(level);
                break;

            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:
                Glide.get(this).clearMemory();
                break;
            default:
                Glide.get(this).trimMemory(level);
                break;
        }
    }
}
