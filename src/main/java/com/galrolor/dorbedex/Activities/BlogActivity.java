/*
 * Shows a vertical list of blog posts with pull-to-refresh inside the shared frame container.
 * onCreate puts the views into a ListViews holder and then calls loadBlogs. loadBlogs sends the
 * password and saved token through Retrofit, and the response goes to a BlogCallback built with
 * this activity. BlogCallback also handles pull-to-refresh. The menu is stored in
 * ResponseCallback's static fields with only the cart visible.
 */
package com.galrolor.dorbedex.Activities;

import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.settings.PreferenceStore;

import app.ui3.ResponseCallback;
import app.ui3.ListViews;
import app.ui3.BlogCallback;

import dialogs.LoadingDialog;

public class BlogActivity extends ParentActivity {


    /**
     * Set in onCreate; loadBlogs reads its loading dialog, so it must not be called before
     * onCreate.
     */
    public ListViews views;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {

            getLayoutInflater().inflate(R.layout.activity_blog, ResponseCallback.frameContainer);
            views=new ListViews();



            views.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            views.layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            views.recyclerView.setLayoutManager(views.layoutManager);

            // The loading dialog is kept in the holder's field named adapter, and loadBlogs shows
            // it through that field.
            views.adapter=new LoadingDialog(this);

            views.refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.refreshLayout);
            views.refreshLayout.setLastUpdateTimeRelateObject(this);
            // A new BlogCallback instance is made here for pull-to-refresh and another for each
            // request in loadBlogs; both are given this activity.
            views.refreshLayout.setPtrHandler(new BlogCallback(this));

            // Queues the first request; the list is filled only when the asynchronous response
            // arrives.
            loadBlogs();

        }
        catch (Exception ex){

        }
    }
    /**
     * Stores the menu and its items statically, leaving only the cart visible. An exception, such
     * as a missing item returning null, makes the method return false, which hides the menu.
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

            ParentActivity.showBasketBadge(BlogActivity.this);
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

            // The cart item goes back to the previous screen; super still receives the item
            // afterwards.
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
     * Builds the request model and shows the dialog before creating a new Retrofit client and
     * queuing GetAllBlog. The token is read from PreferenceStore on every call.
     */
    public final void loadBlogs() {
        try{

            PassViewModel smodel=new PassViewModel();
            smodel.setPass("YOUR_API_PASSWORD");
            smodel.setToken( PreferenceStore.getToken(getApplicationContext()) );
            views.adapter.show();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            RegisterAndLoginInterface service=retrofit.create(RegisterAndLoginInterface.class);
            service.GetAllBlog(smodel).enqueue(new BlogCallback(this));

        }
        catch (Exception ex){

        }
    }


    /**
     * Image cache handling matches the other screens: the running-low, running-critical and
     * running-moderate levels clear Glide's memory cache, and every other level is passed to
     * trimMemory.
     */
    @Override
    public final void onTrimMemory(int level) {
        // call the superclass method first
        super.onTrimMemory(level);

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
