/*
 * Shows the products of one category in a single-column list, loads them from the store API and
 * reloads them when the user changes the filter selection. onCreate reads categoryId from the
 * intent, wires the views held in a FaktorPaymentViews object and makes the first request through
 * loadProducts. It then hands the FAB and the filter panel to MyFabFragment.loadAllFilters. Each
 * request carries the sort code, the filter JSON, categoryId and the offset in start, and its
 * reply goes to a ShopRefreshCallback bound to this activity, the same type that handles
 * pull-to-refresh. onResult turns a new selection into that filter JSON, resets paging and calls
 * loadProducts again, while the menu items are published through static fields on
 * ResponseCallback.
 */
package com.galrolor.dorbedex.Activities;

import lists.ProductCache;

import lists.ScrollListener;

import viewholders.FaktorPaymentViews;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrolor.dorbedex.Class.MyFabFragment;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import androidx.collection.ArrayMap;

import app.settings.PreferenceStore;

import app.ui3.ResponseCallback;
import app.ui3.SingleShopClickListener;
import app.ui3.ShopRefreshCallback;

import app.shop.ProductGridAdapter;

import com.allattentionhere.fabulousfilter.AAH_FabulousFragment;

import dialogs.LoadingDialog;

/**
 * Product list for one category with sorting and filtering. Filter results arrive through
 * onResult, and pages are requested by the offset in start.
 */
public class SingleShopActivity extends ParentActivity implements AAH_FabulousFragment.AnimationListener, AAH_FabulousFragment.Callbacks {

    // =========================
    // FILTER SELECTION
    // =========================
    public static final ArrayMap<Integer, List<Integer>> defaultMap = new ArrayMap<>(0);
    /**
     * This is static, so every instance of this screen shares one selection. onResult clears it
     * before refilling it.
     */
    public static final ArrayMap<Integer, List<Integer>> selectedMap = new ArrayMap<>(0);
    /**
     * Sent as id_cat on every request; onResult passes it on unchanged when only the filter
     * changes.
     */
    public String sortCode = "A1";
    /**
     * Null until onResult first runs, so the load in onCreate sends a null filter; afterwards it
     * holds the JSON of the last filter sent, or an empty string after a cleared selection.
     */
    public String selectedJson;

    // =========================
    // UI + DATA
    // =========================
    public FaktorPaymentViews views;
    public ProductGridAdapter adapter;
    /**
     * Cleared by onResult before each filtered reload, so results for the new filter start from an
     * empty list.
     */
    public ArrayList items;

    // =========================
    // STATE
    // =========================
    public int categoryId;
    /**
     * Offset sent as start with each request; the value 0 also makes loadProducts show the loading
     * dialog, so only a first page blocks the screen.
     */
    public int start = 0;
    public boolean loading = false;
    public int pageIndex;
    public int retryCount;
    public MyFabFragment fabFragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {


            // The layout is inflated into the static container held by ResponseCallback rather
            // than set as the content view, so the findViewById calls below look inside that
            // container.
            getLayoutInflater().inflate(R.layout.activity_single_shop, ResponseCallback.frameContainer);

            views = new FaktorPaymentViews();

            // With no extras categoryId stays 0, and that 0 is then sent as cod and passed to the
            // filter loader.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                categoryId = extras.getInt("IdCategory");
            }

            views.sortButton      = (LinearLayout) findViewById(R.id.sort_button);
            views.filterPanel     = (LinearLayout) findViewById(R.id.select_panel);
            views.fab             = (FloatingActionButton) findViewById(R.id.fab);
            views.sortTitle       = (TextView)     findViewById(R.id.shape_title);

            items   = new ArrayList<>();
            new ProductCache();
            new ArrayList<>();



            // A GridLayoutManager with span count 1 and orientation 1, the vertical constant, lays
            // the products out as a single column.
            views.productList     = (RecyclerView) findViewById(R.id.recycler);

            // Grid layout manager
            views.layoutManager =
                    new GridLayoutManager(getApplicationContext(), 1);


            ((GridLayoutManager) views.layoutManager).setOrientation(1);
            ((RecyclerView) views.productList).setLayoutManager((GridLayoutManager) views.layoutManager);

            ((TextView) views.sortTitle).setText("\u062c\u062f\u06cc\u062f \u062a\u0631\u06cc\u0646 \u0647\u0627");

            // The dialog must exist before loadProducts runs below, because that call shows it
            // while start is 0.
            views.loadingDialog  = new LoadingDialog(this);

            views.refreshLayout  = (PtrClassicFrameLayout) findViewById(R.id.store_house_ptr_frame);



            ((PtrClassicFrameLayout) views.refreshLayout).setLastUpdateTimeRelateObject(this);
            ((PtrClassicFrameLayout) views.refreshLayout).setPtrHandler(new ShopRefreshCallback(this));

            // Initial load
            loadProducts(sortCode, selectedJson);

            // ---- Filters / FAB ----
            ((FloatingActionButton) views.fab).setVisibility(View.GONE);
            ((LinearLayout) views.filterPanel).setVisibility(View.GONE);

            // The FAB and the filter panel were just hidden, so on this screen they appear only if
            // MyFabFragment changes their visibility after loading the filters for categoryId.
            MyFabFragment.loadAllFilters(
                    categoryId,
                    (FloatingActionButton) views.fab,
                    (LinearLayout) views.filterPanel,
                    getApplicationContext()
            );

            // Static field, so the shop screen opened last sets the value that every MyFabFragment
            // sees.
            MyFabFragment.shippingId = categoryId;

            // One fragment per screen, linked to the FAB; the FAB, the filter panel and the sort
            // button each get a SingleShopClickListener on this activity, told apart by codes 0, 1
            // and 2.
            fabFragment = new MyFabFragment();
            fabFragment.setParentFab((FloatingActionButton)  views.fab);
            ((FloatingActionButton) views.fab).setOnClickListener(new SingleShopClickListener(this, 0));

            ((LinearLayout) views.filterPanel).setOnClickListener(new SingleShopClickListener(this, 1));

            ((RecyclerView) views.productList).addOnScrollListener(new ScrollListener(2, this));


            // ---- Sort button ----

            ((LinearLayout) views.sortButton).setOnClickListener(new SingleShopClickListener(this, 2));

        } catch (Exception ex) {
            // keep quiet
        }
    }

    /**
     * Builds a new Retrofit client on each call and sends one product request: param becomes
     * id_cat (the sort code), categoryId becomes cod, jsn becomes name and start becomes the
     * offset. The call only enqueues, so it returns before the reply, and if anything throws first
     * no request is sent.
     */
    public final void loadProducts(String param, String jsn) {
        try {

            Retrofit.Builder builder = new Retrofit.Builder();

            Retrofit retrofit = builder
                    .baseUrl("https://api.store.example/StoreApi/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAndLoginInterface registerInterface =
                    retrofit.create(RegisterAndLoginInterface.class);

            PassViewModel model = new PassViewModel();
            model.setPass("YOUR_API_PASS");
            model.setId_cat(param);
            model.setCod(categoryId);
            model.setName(jsn);

            model.setStart(start);

            // Only a request from offset 0 shows the dialog; later pages load behind the visible
            // list.
            if (start == 0) {
                ((LoadingDialog) views.loadingDialog).show();
            }

            // The token is read from PreferenceStore on every call, so a token saved after login
            // is used by the next request.
            model.setToken(PreferenceStore.getToken(getApplicationContext()));
            // The reply is handled by a new ShopRefreshCallback holding this activity, not by code
            // in this class.
            registerInterface.GetProductByCategory(model).enqueue(new ShopRefreshCallback(this));
        } catch (Exception ex) {
            // keep quiet
        }
    }

    /**
     * Receives either the marker "swiped_down" or an ArrayMap from filter key to selected ids. The
     * marker returns early with nothing reloaded; any other object that is not such a map fails
     * the cast and the exception is swallowed.
     */
    @Override
    public final void onResult(Object selectedCat) {
        try {
            // Checked before the cast, because a String would make the cast below throw.
            if ((selectedCat.toString()).equalsIgnoreCase("swiped_down"))
                return;

            final ArrayMap<Integer, List<Integer>> hashSelected = (ArrayMap<Integer, List<Integer>>) selectedCat;

            // Code 0 clears the selection and reloads with an empty filter. Paging and the stored
            // filter are reset first, so the reload starts at offset 0 with an empty list.
            if (hashSelected.size() == 0) {
                selectedMap.clear();
                items.clear();
                start = 0;
                selectedJson = "";
                loadProducts(sortCode, "");
            } else {
                // Example: a selection {2: [5, 7]} yields selectedMap {2: [5, 7]} and a JSON array
                // of two objects, one with value 5 and value2 2, the other with value 7 and value2
                // 2, that is one object per id carrying its key as value2.
                selectedMap.clear();
                JSONArray spec = new JSONArray();
                for (Map.Entry<Integer, List<Integer>> entry : hashSelected.entrySet()) {
                    // A fresh list for each key, so selectedMap does not share lists with the map
                    // passed in.
                    ArrayList<Integer> val = new ArrayList<>();
                    for (Integer id : entry.getValue()) {
                        JSONObject jsonObject = new JSONObject();
                        val.add(id);
                        try {
                            jsonObject.put("value", id);
                            jsonObject.put("value2", entry.getKey());
                            spec.put(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    selectedMap.put(entry.getKey(), val);
                }

                // Same reset as in the empty case: the new filter is loaded from offset 0 into an
                // emptied list.
                items.clear();
                start = 0;
                selectedJson = spec.toString();
                loadProducts(sortCode, spec.toString());
            }
        } catch (Exception ex) {
            // keep quiet
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            throw null;
        } catch (Exception ignored) {
        }
    }

    /**
     * Inflates the shared menu and stores the menu and five of its items in static
     * ResponseCallback fields, so those fields point to the menu of whichever screen built one
     * last; here only the basket and search items stay visible.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {

            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.domain_menu, menu);

            ResponseCallback.searchItem   = menu.findItem(R.id.action_search);
            ResponseCallback.shareItem    = menu.findItem(R.id.act_share);
            ResponseCallback.cartItem     = menu.findItem(R.id.act_basket);
            ResponseCallback.favoriteItem = menu.findItem(R.id.act_favorite);
            ResponseCallback.filterItem   = menu.findItem(R.id.act_filter);

            ResponseCallback.cartItem.setVisible(true);
            ResponseCallback.favoriteItem.setVisible(false);
            ResponseCallback.filterItem.setVisible(false);
            ResponseCallback.shareItem.setVisible(false);
            ResponseCallback.searchItem.setVisible(true);

            ParentActivity.showBasketBadge(this);

            return true;
        } catch (Exception e) {
            // keep quiet
        }
        // Reached only when inflating or finding an item throws; returning false means no menu is
        // shown.
        return false;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            // The basket item first triggers a back press, then the item still goes on to the
            // parent handler.
            if (item.getItemId() == R.id.act_basket) {
                super.onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } catch (Exception e) {
            // keep quiet
        }
        return false;
    }

    /**
     * Running-level warnings clear Glide's whole memory cache; every other level, whether listed
     * or default, is passed to Glide's trimMemory.
     */
    @Override
    public final void onTrimMemory(int level) {
        switch (level) {
            case TRIM_MEMORY_RUNNING_MODERATE:
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_RUNNING_CRITICAL:
                Glide.get(this).clearMemory();
                break;
            case TRIM_MEMORY_UI_HIDDEN:
            case TRIM_MEMORY_MODERATE:
            case TRIM_MEMORY_COMPLETE:
                Glide.get(this).trimMemory(level);
                break;
            default:
                Glide.get(this).trimMemory(level);
        }
    }
}
