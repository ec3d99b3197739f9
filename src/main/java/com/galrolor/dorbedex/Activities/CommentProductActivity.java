/*
 * Shows one product's comments in a list that supports pull-to-refresh, with a button to add a
 * comment. onCreate inflates its layout into the shared ResponseCallback container and reads the
 * product id from the intent. It then fills commentViews with the recycler view, loading dialog,
 * refresh header and scroll listener, and calls loadComments. loadComments posts the product id
 * with the stored token and passes the asynchronous reply, along with this activity, to
 * CommentProductCallback. The options menu is published through static fields on ResponseCallback,
 * and memory-trim events are forwarded to Glide's image cache.
 */
package com.galrolor.dorbedex.Activities;

import app.dorbedex.listeners.ClickHandler;

import lists.ScrollListener;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.settings.PreferenceStore;
import app.ui3.CommentProductCallback;
import app.ui3.ListViews;
import app.ui3.ResponseCallback;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dialogs.LoadingDialog;

public class CommentProductActivity extends ParentActivity {

    /**
     * Set to this instance in onCreate and null before then.
     */
    public CommentProductActivity activity;
    public ListViews commentViews;
    /**
     * Read from the "IdProduct" extra in onCreate. It stays 0 if that extra is missing, and
     * loadComments sends whatever value is here, so onCreate must set it before the first load.
     */
    public int productId;
    public int pageIndex = 0;

    /**
     * Sends one asynchronous comment request and returns at once. The reply is delivered to
     * CommentProductCallback, which holds this activity. A new Retrofit client is built on every
     * call, and any exception while building the request is swallowed, so no request goes out.
     */
    public void loadComments() {
        try {
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://apiapp.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            PassViewModel passModel = new PassViewModel();
            passModel.setPass("YOUR_API_PASS");
            // The product id travels as text in the id_cat field, so 42 is sent as "42".
            passModel.setId_cat(String.valueOf(productId));
            passModel.setToken(PreferenceStore.getToken(getApplicationContext()));
            RegisterAndLoginInterface service = retrofit.create(RegisterAndLoginInterface.class);
            service.GetComment(passModel).enqueue(new CommentProductCallback(this));
        } catch (Exception e) { }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // This has to run before the findViewById calls below, because they look up views in
            // the layout inflated here.
            getLayoutInflater().inflate(2131558501, ResponseCallback.frameContainer);
            commentViews = new ListViews();
            // If the intent carries no extras, getExtras returns null and the next line throws.
            // The catch then skips all remaining setup, including the first load.
            Bundle bundle = getIntent().getExtras();
            productId = bundle.getInt("IdProduct");
            activity = this;

            commentViews.recyclerView = findViewById(2131362834);
            commentViews.layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            commentViews.recyclerView.setLayoutManager(commentViews.layoutManager);
            commentViews.adapter = new LoadingDialog(this);
            loadComments();

            FloatingActionButton addButton = (FloatingActionButton) findViewById(2131362271);
            addButton.setOnClickListener(new ClickHandler(12,this));

            commentViews.refreshLayout = findViewById(2131362467);
            commentViews.refreshLayout.setLastUpdateTimeRelateObject(this);
            commentViews.refreshLayout.setPtrHandler(new CommentProductCallback(this));
            // With resistance 1.7 the header moves about 1 px for every 1.7 px of finger drag, so
            // a 170 px pull shows 100 px. A refresh needs a pull past 1.2 times the header height.
            commentViews.refreshLayout.setResistance(1.7f);
            commentViews.refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
            commentViews.refreshLayout.setDurationToClose(200);
            commentViews.refreshLayout.setDurationToCloseHeader(1000);
            // With false, the refresh starts when the finger is released rather than while
            // pulling, and the next line keeps the header visible until the refresh ends.
            commentViews.refreshLayout.setPullToRefresh(false);
            commentViews.refreshLayout.setKeepHeaderWhenRefresh(true);

            commentViews.recyclerView.setOnScrollListener(new ScrollListener(1, this));
        } catch (Exception e) { }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try{
            // The menu and its items live in static fields, so each screen that builds its menu
            // overwrites the references left by the previous screen.
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(2131689477, ResponseCallback.menu);
            ResponseCallback.searchItem = ResponseCallback.menu.findItem(2131361992);
            ResponseCallback.shareItem = ResponseCallback.menu.findItem(2131362941);
            ResponseCallback.cartItem = ResponseCallback.menu.findItem(2131361985);
            ResponseCallback.favoriteItem = ResponseCallback.menu.findItem(2131362211);
            ResponseCallback.filterItem = ResponseCallback.menu.findItem(2131361939);
            // Only the item found as cartItem stays visible here; search, share, favourite and
            // filter are hidden.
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
            // This id is the one looked up as cartItem. Selecting it goes back through
            // super.onBackPressed, and the call still falls through to
            // super.onOptionsItemSelected.
            if (id == 2131361985) {
                super.onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } catch ( Exception e) { return false; }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The three RUNNING levels drop Glide's whole memory cache. Every other level, including
        // UI_HIDDEN and the background levels, is passed unchanged to Glide's own trimMemory.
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
}
