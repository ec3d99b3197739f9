/*
 * Shows quick product lists under eight tabs, backed by views kept in an OrderViews holder. Each
 * load method sends the same PassViewModel (pass, category "1", stored token) to a different
 * endpoint. It routes the response to a new QuickProductCallback built with this activity and a
 * distinct code: visit 0, best categories 2, off 3, special 4, new 5, last edit 6, substitute 7
 * and TahDig 8. Code 1 goes to the pull-to-refresh handler and code 2 to the tab listener.
 * onCreate wires the views and starts the special list. The menu and badge go through static
 * ResponseCallback fields shared with other screens.
 */
package com.galrolor.dorbedex.Activities;

import holders.OrderViews;

import listeners.ToolbarClickListener;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dialogs.LoadingDialog;
import app.settings.PreferenceStore;
import app.ui3.QuickProductCallback;
import app.ui3.ResponseCallback;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class QickproductActivity extends ParentActivity {

    /**
     * Holds the tab layout, recycler view, layout manager and refresh layout; each field is cast
     * back to its concrete type where it is used.
     */
    public OrderViews viewHolder;
    /**
     * Starts at 0, the first tab, and is not changed by this class.
     */
    public int tabIndex = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {


            getLayoutInflater().inflate(R.layout.container_quickproduct, ResponseCallback.frameContainer);
            // Resets the inherited basket counter before addBasketCount(this, 0) runs at the end
            // of onCreate.
            basketCount = 0;


            viewHolder = new OrderViews();

            // Eight tabs are appended in this order, so their positions run 0 to 7. tab1 through
            // tab8 are all the same TabLayout, cast again each time.
            viewHolder.tabLayout = (TabLayout) findViewById(R.id.category_Tab);
            TabLayout tab1 = (TabLayout) viewHolder.tabLayout;
            TabLayout.Tab myTab1 = tab1.newTab();
            myTab1.setText("ویژه ها");
            tab1.addTab(myTab1);
            TabLayout tab2 = (TabLayout) viewHolder.tabLayout;
            TabLayout.Tab myTab2 = tab2.newTab();
            myTab2.setText("تخفیف خورده ها");
            tab2.addTab(myTab2);

            TabLayout tab3 = (TabLayout) viewHolder.tabLayout;
            TabLayout.Tab myTab3 = tab3.newTab();
            myTab3.setText("جدید ترین محصولات");
            tab3.addTab(myTab3);
            TabLayout tab4 = (TabLayout) viewHolder.tabLayout;
            TabLayout.Tab myTab4 = tab4.newTab();
            myTab4.setText("بروز شده ها");
            tab4.addTab(myTab4);
            TabLayout tab5 = (TabLayout) viewHolder.tabLayout;
            TabLayout.Tab myTab5 = tab5.newTab();
            myTab5.setText("پیشنهادات هم سلیقه");
            tab5.addTab(myTab5);
            TabLayout tab6 = (TabLayout) viewHolder.tabLayout;
            TabLayout.Tab myTab6 = tab6.newTab();
            myTab6.setText("ته دیگ");
            tab6.addTab(myTab6);
            TabLayout tab7 = (TabLayout) viewHolder.tabLayout;
            TabLayout.Tab myTab7 = tab7.newTab();
            myTab7.setText("پربازدید ترین ها");
            tab7.addTab(myTab7);
            TabLayout tab8 = (TabLayout) viewHolder.tabLayout;
            TabLayout.Tab myTab8 = tab8.newTab();
            myTab8.setText("پرفروش ترین ها");
            tab8.addTab(myTab8);
            ((TabLayout) viewHolder.tabLayout).setTabGravity(TabLayout.GRAVITY_FILL);
            LinearLayout noInternetLayout = (LinearLayout) findViewById(R.id.LinearNoInternet);
            viewHolder.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
            // The list scrolls vertically and is not reversed.
            viewHolder.layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
            ((RecyclerView) viewHolder.recyclerView).setLayoutManager((LinearLayoutManager) viewHolder.layoutManager);


            // The first fetch starts before the refresh view and tab listener are wired. Retrofit
            // posts its callback to the main thread, so the response cannot arrive until onCreate
            // has returned.
            loadSpecialProducts();
            new LoadingDialog(this);
            viewHolder.refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.ptrFrameLayout);
            ((PtrClassicFrameLayout) viewHolder.refreshLayout).setLastUpdateTimeRelateObject(this);
            ((PtrClassicFrameLayout) viewHolder.refreshLayout).setPtrHandler(new QuickProductCallback(this, 1));



            addBasketCount(this, 0);

            ((TabLayout) viewHolder.tabLayout).addOnTabSelectedListener(new ToolbarClickListener(this, 2));
        } catch (Exception e) {
        }




    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            // Storing the menu statically lets onResume tell whether a menu has been created yet.
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.menu_search, ResponseCallback.menu);
            ResponseCallback.searchItem = menu.findItem(R.id.nav_search);
            ResponseCallback.shareItem = menu.findItem(R.id.action_share);
            ResponseCallback.cartItem = menu.findItem(R.id.nav_cart);
            ResponseCallback.favoriteItem = menu.findItem(R.id.nav_fav);
            ResponseCallback.filterItem = menu.findItem(R.id.nav_filter);
            // Only the cart item stays visible on this screen; filter is also looked up and hidden
            // here.
            ResponseCallback.cartItem.setVisible(true);
            ResponseCallback.favoriteItem.setVisible(false);
            ResponseCallback.filterItem.setVisible(false);
            ResponseCallback.shareItem.setVisible(false);
            ResponseCallback.searchItem.setVisible(false);
            // The badge is drawn after cartItem has been assigned above.
            showBasketBadge(this);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();

            // The cart item acts as back navigation; every item then goes to the superclass.
            if (id == R.id.nav_cart) {
                super.onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } catch (Exception e) {
            return false;
        }
    }


    @Override
    public final void onResume() {
        // The menu field is static and may still hold another screen's menu on the first resume,
        // before this activity's onCreateOptionsMenu runs.
        if (ResponseCallback.menu != null) {
            showBasketBadge(this);
        }
        super.onResume();
    }


    /**
     * Builds a new Retrofit client on every call and enqueues without a loading dialog. The result
     * goes to QuickProductCallback code 0. Any exception, such as one thrown while reading the
     * token, is swallowed and no request is sent.
     */
    public final void loadVisitProducts() {
        try {
            Retrofit productBuilder = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAndLoginInterface productInterface = productBuilder.create(RegisterAndLoginInterface.class);
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("API_PASS_PLACEHOLDER");
            passViewModel.setId_cat("1");
            passViewModel.setToken(PreferenceStore.getToken(this));
            QuickProductCallback quickProductCallback = new QuickProductCallback(this, 0);
            productInterface.GetVisitProduct(passViewModel).enqueue(quickProductCallback);

        } catch (Exception ignored) {
        }
    }

    /**
     * Same request body as the other loads, sent to TahDig and handled with callback code 8.
     */
    public final void loadTahDig() {
        try {
            Retrofit productBuilder = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAndLoginInterface productInterface = productBuilder.create(RegisterAndLoginInterface.class);
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("API_PASS_PLACEHOLDER");
            passViewModel.setId_cat("1");
            passViewModel.setToken(PreferenceStore.getToken(this));
            QuickProductCallback quickProductCallback = new QuickProductCallback(this, 8);
            productInterface.TahDig(passViewModel).enqueue(quickProductCallback);

        } catch (Exception ignored) {

        }
    }

    /**
     * Sends the shared body to GetAllBestCategory, with callback code 2.
     */
    public final void loadBestCategories() {
        try {
            Retrofit productBuilder = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAndLoginInterface productInterface = productBuilder.create(RegisterAndLoginInterface.class);
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("API_PASS_PLACEHOLDER");
            passViewModel.setId_cat("1");
            passViewModel.setToken(PreferenceStore.getToken(this));
            QuickProductCallback quickProductCallback = new QuickProductCallback(this, 2);
            productInterface.GetAllBestCategory(passViewModel).enqueue(quickProductCallback);

        } catch (Exception e) {
        }
    }

    /**
     * Called from onCreate for the first list, with callback code 4.
     */
    public final void loadSpecialProducts() {
        try {
            Retrofit productBuilder = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAndLoginInterface productInterface = productBuilder.create(RegisterAndLoginInterface.class);
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("API_PASS_PLACEHOLDER");
            passViewModel.setId_cat("1");
            passViewModel.setToken(PreferenceStore.getToken(this));
            QuickProductCallback quickProductCallback = new QuickProductCallback(this, 4);
            productInterface.GetSpecialProduct(passViewModel).enqueue(quickProductCallback);

        } catch (Exception ignored) {
        }
    }

    /**
     * Sends the shared body to GetjaigozinProduct, with callback code 7.
     */
    public final void loadSubstituteProducts() {
        try {
            Retrofit productBuilder = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAndLoginInterface productInterface = productBuilder.create(RegisterAndLoginInterface.class);
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("API_PASS_PLACEHOLDER");
            passViewModel.setId_cat("1");
            passViewModel.setToken(PreferenceStore.getToken(this));
            QuickProductCallback quickProductCallback = new QuickProductCallback(this, 7);
            productInterface.GetjaigozinProduct(passViewModel).enqueue(quickProductCallback);

        } catch (Exception ignored) {

        }
    }

    /**
     * Sends the shared body to GetOffProduct, with callback code 3.
     */
    public final void loadOffProducts() {
        try {
            Retrofit productBuilder = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAndLoginInterface productInterface = productBuilder.create(RegisterAndLoginInterface.class);
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("API_PASS_PLACEHOLDER");
            passViewModel.setId_cat("1");
            passViewModel.setToken(PreferenceStore.getToken(this));
            QuickProductCallback quickProductCallback = new QuickProductCallback(this, 3);
            productInterface.GetOffProduct(passViewModel).enqueue(quickProductCallback);

        } catch (Exception ignored) {
        }
    }

    /**
     * Sends the shared body to GetNewProduct, with callback code 5.
     */
    public final void loadNewProducts() {
        try {
            Retrofit productBuilder = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAndLoginInterface productInterface = productBuilder.create(RegisterAndLoginInterface.class);
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("API_PASS_PLACEHOLDER");
            passViewModel.setId_cat("1");
            passViewModel.setToken(PreferenceStore.getToken(this));
            QuickProductCallback quickProductCallback = new QuickProductCallback(this, 5);
            productInterface.GetNewProduct(passViewModel).enqueue(quickProductCallback);

        } catch (Exception ignored) {
        }
    }

    /**
     * Sends the shared body to GetHomeLastEdit, with callback code 6.
     */
    public final void loadHomeLastEdit() {
        try {
            Retrofit productBuilder = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAndLoginInterface productInterface = productBuilder.create(RegisterAndLoginInterface.class);
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("API_PASS_PLACEHOLDER");
            passViewModel.setId_cat("1");
            passViewModel.setToken(PreferenceStore.getToken(this));
            QuickProductCallback quickProductCallback = new QuickProductCallback(this, 6);
            productInterface.GetHomeLastEdit(passViewModel).enqueue(quickProductCallback);

        } catch (Exception ignored) {
        }
    }

    // Low trim levels clear Glide's memory cache, the others let it trim.
    @Override
    public final void onTrimMemory(int level) {
        // 20, 40, 60 and 80 are the UI_HIDDEN, BACKGROUND, MODERATE and COMPLETE levels, and they
        // trim exactly like the default branch.
        switch (level) {
            case 20:
                Glide.get(this).trimMemory(level);
                break;
            case 40:
                Glide.get(this).trimMemory(level);
                break;
            case 60:
                Glide.get(this).trimMemory(level);
                break;
            case 80:
                Glide.get(this).trimMemory(level);
                break;
            // 5, 10 and 15 are the running levels; for example, level 15 empties Glide's memory
            // cache and bitmap pool.
            case 5:
                Glide.get(this).clearMemory();
                break;
            case 10:
                Glide.get(this).clearMemory();
                break;
            case 15:
                Glide.get(this).clearMemory();
                break;











            // Any unlisted level gets Glide's proportional trim.
            default:
                Glide.get(this).trimMemory(level);


        }

    }
}
