/*
 * Shows the child categories of one parent category in a two-column grid with pull-to-refresh. The
 * parent id arrives as the IdCategory intent extra and is stored in categoryId. It is sent as a
 * string in the request model, and the response goes to a CallbackHolder built with the id, code
 * 10 and this activity. The menu shows the cart and search items: search opens SearchViewActivity
 * and the cart goes back.
 */
package com.galrolor.dorbedex.Activities;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;

import login.LoginViews;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.ui3.ResponseCallback;
import app.ui3.GridListViews;

import app.dialog.CallbackHolder;

import dialogs.LoadingDialog;

public class ChildCategoryActivity extends ParentActivity {

    public GridListViews views;
    /**
     * Stays 0 when the intent has no extras. Bundle.getInt also returns 0 when the key is missing,
     * so in both cases the request asks for category 0.
     */
    public int categoryId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            getLayoutInflater().inflate(R.layout.activity_child_category, ResponseCallback.frameContainer);

            views=new GridListViews();

            views.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            // Two columns; orientation 1 is RecyclerView.VERTICAL, so items fill rows of two and
            // scroll downward. For example, five items make three rows, and the last row holds one
            // item.
            views.layoutManager = new GridLayoutManager(getApplicationContext(),2);
            views.layoutManager.setOrientation(1);
            views.recyclerView.setLayoutManager(views.layoutManager);


            // The loading dialog is stored in the holder's field named adapter, and
            // loadChildCategories shows it through that field.
            views.adapter=new LoadingDialog(this);

            views.refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.refreshLayout);
            views.refreshLayout.setLastUpdateTimeRelateObject(this);
            // Pull-to-refresh is handled by a LoginViews object created with code 26 and this
            // activity.
            views.refreshLayout.setPtrHandler(new LoginViews(26, this));


        // The extras are read after the views are set up and before the request, so the request
        // uses the passed id. An extra of 7 becomes the string "7" in the model.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            categoryId = bundle.getInt("IdCategory");
        }

        loadChildCategories(categoryId);

    }
        catch (Exception ex){

    }

}

    /**
     * Unlike the basket and blog screens, both the cart and search items are made visible here.
     * Any exception returns false and hides the menu.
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
            ResponseCallback.searchItem.setVisible(true);

            ParentActivity.showBasketBadge(ChildCategoryActivity.this);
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

            // The cart goes back to the previous screen and search opens SearchViewActivity; super
            // receives the item in both cases.
            if (item.getItemId() == R.id.action_cart)
            {

                super.onBackPressed();
            }
            else if (item.getItemId() == R.id.action_search) {

                startActivity(new Intent(getApplicationContext(), SearchViewActivity.class));
            }

            return super.onOptionsItemSelected(item);
        }
        catch (Exception e)
        {
            return false;
        }

    }


    /**
     * The parameter shadows the field of the same name; onCreate passes the field's value in. Only
     * the password and the category id are put in the model, so unlike the other screens' loads,
     * no token is sent.
     */
    public final void loadChildCategories(int categoryId) {

            try{

                PassViewModel smodel=new PassViewModel();
                smodel.setPass("YOUR_API_PASSWORD");

                smodel.setId_cat(String.valueOf(categoryId));

                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl("https://api.shop.example/Api/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

                (views.adapter).show();

                RegisterAndLoginInterface service=retrofit.create(RegisterAndLoginInterface.class);
                // CallbackHolder is given the same id the request asked for, together with code 10
                // and this activity.
                service.GetAllGetAllChildCategory(smodel).enqueue(new CallbackHolder(categoryId, 10, this));

            }
            catch (Exception ex){

            }

    }



    

    /**
     * Every level reaches Glide. The three running-pressure levels clear its memory cache, and the
     * background, moderate, complete, UI-hidden and unlisted levels pass to trimMemory with the
     * level unchanged.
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
