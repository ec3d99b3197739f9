/*
 * Shows one blog post in a WebView. onCreate inflates the layout into the shared
 * ResponseCallback.frameContainer, reads the post id from the intent and puts the WebView,
 * progress bar and loading dialog into an ObjectTriple holder. It then calls LoadDataAsync, which
 * posts the id and the saved token through Retrofit and hands the reply to ResponseCallback with
 * code 8. The options menu is stored in static ResponseCallback fields with only the cart item
 * visible, and selecting the cart item goes back to the previous screen. Under memory pressure
 * Glide's memory cache is cleared or trimmed.
 */
package com.galrolor.dorbedex.Activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import com.bumptech.glide.Glide;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;


import app.common.ObjectTriple;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.settings.PreferenceStore;

import app.ui3.PageWebViewClient;
import app.ui3.ProgressWebViewClient;
import app.ui3.ResponseCallback;

import dialogs.LoadingDialog;

public class SingleBlogActivity extends ParentActivity {
    /**
     * Post id sent with the request. It stays 0 when the intent has no IdBlog extra, because that
     * lookup's exception is swallowed.
     */
    public int IdBlog=0;
    /**
     * Untyped holder shared with the response handling; its fields are cast at each use.
     */
    public ObjectTriple viewHolder;


    /**
     * Builds a new Retrofit client on each call and sends Id as a string in the id_cat field,
     * along with the password and the saved token. The loading dialog is shown just before the
     * request is enqueued. Any exception in these steps ends the call silently.
     */
    public final void LoadDataAsync(int Id) {
        try {
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.shop.example/api/").addConverterFactory(GsonConverterFactory
                    .create()).build();
            final RegisterAndLoginInterface service = retrofit.create(RegisterAndLoginInterface.class);
            final PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            passViewModel.setId_cat(String.valueOf(Id));
            passViewModel.setToken(PreferenceStore.getToken(getApplicationContext()));
            ((LoadingDialog) viewHolder.loadingDialog).show();
            service.GetSingleBlog(passViewModel).enqueue(new ResponseCallback(8,SingleBlogActivity.this));
        } catch (Exception e) {



        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try{
        LayoutInflater inflater = getLayoutInflater();
        inflater.inflate(R.layout.single_blog, ResponseCallback.frameContainer);
        viewHolder = new ObjectTriple(9, false);

        try {
            // getExtras() returns null when no extras were set, and the resulting exception leaves
            // IdBlog at 0.
            IdBlog = getIntent().getExtras().getInt("IdBlog");
        } catch (Exception e) {

        }
        Window window = this.getWindow();
        // This flag must be set for the setStatusBarColor call below to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.setStatusBarColor(this.getColor(R.color.Blue900));

        viewHolder.loadingDialog = new LoadingDialog(this);
        viewHolder.webView = findViewById(R.id.Content);
        viewHolder.progressBar = findViewById(R.id.progressBar);
        ((WebView) viewHolder.webView).setWebViewClient(new ProgressWebViewClient(this, 1));

        LoadDataAsync(IdBlog);
        ((WebView) viewHolder.webView).setWebViewClient(new PageWebViewClient(this, 1));
    }catch (Exception e){

    }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
            try {
                // The menu and its items go into static ResponseCallback fields so other code can
                // reach them. On this page only the cart item is left visible.
                ResponseCallback.menu = menu;
                getMenuInflater().inflate(R.menu.home_drawer, ResponseCallback.menu);
                ResponseCallback.searchItem = menu.findItem(R.id.action_search2);
                ResponseCallback.shareItem = menu.findItem(R.id.share);
                ResponseCallback.cartItem = menu.findItem(R.id.action_cart);
                ResponseCallback.favoriteItem = menu.findItem(R.id.action_favorite);
                ResponseCallback.filterItem = menu.findItem(R.id.action_filter);
                ResponseCallback.cartItem.setVisible(true);
                ResponseCallback.favoriteItem.setVisible(false);
                ResponseCallback.filterItem.setVisible(false);
                ResponseCallback.shareItem.setVisible(false);
                ResponseCallback.searchItem.setVisible(false);
                showBasketBadge(this);

            } catch (Exception e) {

                return false;
            }
            return true;


    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            // The cart item pops back to the previous screen and then still falls through to the
            // default handling.
            if (id == R.id.action_cart) {
                super.onBackPressed();

            }
            return super.onOptionsItemSelected(item);
        }catch (Exception e){

        return false;
    }
    }
    @Override
    public final void onTrimMemory(int level) {

        // The three running-pressure levels drop Glide's whole memory cache. Every other level,
        // including any level not listed, is passed to Glide to trim by itself.
        switch (level) {
            case TRIM_MEMORY_RUNNING_MODERATE:
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_RUNNING_CRITICAL:
                Glide.get(this).clearMemory();
                break;
            case TRIM_MEMORY_UI_HIDDEN:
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
