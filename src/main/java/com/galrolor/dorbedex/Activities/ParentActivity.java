/*
 * Abstract base activity that builds the shared screen shell (toolbar, navigation drawer with a
 * greeting and wallet header, and the drawer's item list) and keeps the cart badge count. onCreate
 * publishes the toolbar, content frame, drawer list and header views into static fields of
 * ResponseCallback, where subclasses and callbacks read them; subclasses inflate their own layout
 * into ResponseCallback.frameContainer after super.onCreate returns. The basket count lives in the
 * static basketCount, shared by every screen, and the badge helpers draw it on the cart item of
 * ResponseCallback.menu. That menu is only set in onCreateOptionsMenu, so badge updates before
 * then fail and are swallowed. Nearly every method wraps its body in a catch-all that hides
 * failures.
 */
package com.galrolor.dorbedex.Activities;

import alert.AlertParams;
import app.dialog.CallbackHolder;

import androidx.core.content.res.ResourcesCompat;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.actionitembadge.library.ActionItemBadge;
import com.mikepenz.actionitembadge.library.ActionItemBadge.BadgeStyles;

import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.MenuModel;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;
import com.galrolor.dorbedex.app.App;

import app.settings.PreferenceStore;

import app.ui3.ResponseCallback;
import app.ui3.ProfileClickListener;
import app.ui3.DialogClickHandler;
import app.ui3.CancelDialogListener;
import app.ui3.DrawerToggleClickListener;

import app.shop.CategoryMenuAdapter;

import java.util.ArrayList;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class ParentActivity extends AppCompatActivity {

    /**
     * Static, so it holds whichever drawer was found last by onCreate or onResume; onBackPressed
     * checks this field rather than a lookup on the current activity.
     */
    public static DrawerLayout drawerLayout;

    // Variable to store and manage the number of items in the basket (cart)
    public static int basketCount = 0;

    /**
     * Shows the basket count as a badge on the cart menu item.
     *
     * @param activityInstance The activity where the menu is based.
     */
    public static void showBasketBadge(Activity activityInstance) {
        // If ResponseCallback.menu is still null because onCreateOptionsMenu has not run, findItem
        // throws, the exception is swallowed and no badge is drawn.
        try {
            // Redraws the cart item as a 25dp shopping-cart glyph tinted colorTextTitleMaterial,
            // with a red badge showing the current basketCount.
            ActionItemBadge.update(activityInstance, ResponseCallback.menu.findItem(R.id.action_cart),
                    new IconicsDrawable(activityInstance).icon(GoogleMaterial.Icon.gmd_shopping_cart)
                            .color(activityInstance.getColor(R.color.colorTextTitleMaterial)).sizeDp(25),
                    BadgeStyles.RED, basketCount);
        } catch (Exception ignored) {
        }
    }

    /**
     * Adds the given amount to the basket count, refreshes the cart badge and
     * requests the current basket count from the server.
     */
    public static void addBasketCount(Activity activityInstance, int amount) {
        // amount may be zero or negative; for example a count of 3 with amount 2 shows 5 at once,
        // while amount 0 (used by onCreateOptionsMenu) just redraws the stored count and asks the
        // server for the current one.
        try {
            // Adjust the number of items in the basket by the given amount.
            basketCount += amount;
            // The badge is redrawn before the request is sent, so the local change is visible
            // immediately even if the request later fails.
            ActionItemBadge.update(activityInstance, ResponseCallback.menu.findItem(R.id.action_cart),
                    new IconicsDrawable(activityInstance).icon(GoogleMaterial.Icon.gmd_shopping_cart)
                            .color(activityInstance.getColor(R.color.colorTextTitleMaterial)).sizeDp(25),
                    BadgeStyles.RED, basketCount);
            // A new Retrofit client is built on every call, with Gson converting request and
            // response bodies.
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.store.example/StoreApi/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            // The request body carries only the fixed pass value and the user token from
            // PreferenceStore, no category id.
            PassViewModel passViewModel1 = new PassViewModel();
            passViewModel1.setPass("API_PASSWORD_PLACEHOLDER");
            passViewModel1.setToken(PreferenceStore.getToken(activityInstance));
            RegisterAndLoginInterface passResultModel = retrofit.create(RegisterAndLoginInterface.class);
            // The call runs asynchronously and this method returns before any answer; the response
            // is handled by ResponseCallback, built with 2 and the given activity.
            passResultModel.GetNumberBasket(passViewModel1).enqueue(new ResponseCallback(2, activityInstance));
        } catch (Exception ignored) {
        }

    }

    /**
     * Resets the basket count and shows it on the cart badge.
     */
    public static void resetBasketBadge(Activity activityInstance) {
        try {
            // The count is cleared before the redraw, so it stays 0 even when the badge update
            // throws.
            basketCount = 0;
            ActionItemBadge.update(activityInstance, ResponseCallback.menu.findItem(R.id.action_cart),
                    new IconicsDrawable(activityInstance).icon(GoogleMaterial.Icon.gmd_shopping_cart)
                            .color(activityInstance.getColor(R.color.colorTextTitleMaterial)).sizeDp(25),
                    BadgeStyles.RED, basketCount);

        } catch (Exception ignored) {
        }
    }

    /**
     * Builds the items of the navigation drawer menu and sets its adapter.
     */
    public final void buildDrawerMenu() {
        // Entries appear in the drawer in the order they are added; each carries an icon, a
        // numeric id and a label, and the list is handed to CategoryMenuAdapter.
        try {
            ArrayList<MenuModel> items = new ArrayList<>();
            MenuModel item1 = new MenuModel();
            item1.seticon(FontAwesome.Icon.faw_home);
            item1.setid(16);
            item1.settext("خانه");
            items.add(item1);
            MenuModel item11 = new MenuModel();
            item11.seticon(FontAwesome.Icon.faw_list_ul);
            item11.setid(17);
            item11.settext("دسته بندی ها");
            items.add(item11);
            MenuModel item2 = new MenuModel();
            item2.seticon(FontAwesome.Icon.faw_user_circle);
            item2.setid(10);
            item2.settext("پروفایل کاربری");
            items.add(item2);
            MenuModel item3 = new MenuModel();
            item3.seticon(FontAwesome.Icon.faw_shopping_basket);
            item3.setid(9);
            item3.settext("سبد خرید");
            items.add(item3);
            MenuModel item4 = new MenuModel();
            item4.seticon(FontAwesome.Icon.faw_buysellads);
            item4.setid(4);
            item4.settext("سفارشات من");
            items.add(item4);
            // The entry with id 44 is added only when the private preference "status_group2" holds
            // 2; a missing key reads as 1, so it stays hidden.
            if (getApplicationContext()
                    .getSharedPreferences("status_group2", Context.MODE_PRIVATE)
                    .getInt("status_group2", 1) == 2) {
                MenuModel item5 = new MenuModel();
                item5.seticon(FontAwesome.Icon.faw_buysellads);
                item5.setid(44);
                item5.settext("سفارشات مشتریان من");
                items.add(item5);
            }
            MenuModel item6 = new MenuModel();
            item6.seticon(FontAwesome.Icon.faw_star_o);
            item6.setid(2);
            item6.settext("لیست خرید آینده");
            items.add(item6);
            MenuModel item7 = new MenuModel();
            item7.seticon(FontAwesome.Icon.faw_street_view);
            item7.setid(18);
            item7.settext("اخیرا مشاهده شده ها");
            items.add(item7);
            MenuModel item8 = new MenuModel();
            item8.seticon(FontAwesome.Icon.faw_telegram);
            item8.setid(14);
            item8.settext("شبکه های اجتماعی");
            items.add(item8);
            MenuModel item9 = new MenuModel();
            item9.seticon(FontAwesome.Icon.faw_comments_o);
            item9.setid(3);
            item9.settext("پیام ها");
            items.add(item9);
            MenuModel item10 = new MenuModel();
            item10.seticon(FontAwesome.Icon.faw_bug);
            item10.setid(6);
            item10.settext("قوانین");
            items.add(item10);
            MenuModel item12 = new MenuModel();
            item12.seticon(FontAwesome.Icon.faw_glide);
            item12.setid(7);
            item12.settext("راهنما");
            items.add(item12);
            MenuModel item13 = new MenuModel();
            item13.seticon(FontAwesome.Icon.faw_phone_square);
            item13.setid(8);
            item13.settext("درباره ما");
            items.add(item13);
            // The entry with id 50 is added only when App.getInstance().userLevel equals 1.
            if (App.getInstance().userLevel == 1) {
                MenuModel item14 = new MenuModel();
                item14.seticon(FontAwesome.Icon.faw_user);
                item14.setid(50);
                item14.settext("کاربران");
                items.add(item14);
            }
            // The adapter is built with 1, then given this activity and the item list through its
            // fields before being attached.
            CategoryMenuAdapter category_menu_adpter = new CategoryMenuAdapter(1);
            try {
                category_menu_adpter.activity = this;
                category_menu_adpter.items = items;
            } catch (Exception ignored) {
            }
            // Needs ResponseCallback.recyclerView, which onCreate assigns before calling this
            // method; if it were null the exception would be swallowed and the drawer list would
            // stay empty.
            ResponseCallback.recyclerView.setAdapter(category_menu_adpter);
        } catch (Exception ignored) {
        }

    }

    /**
     * Closes the drawer if it is open. On the task root asks before leaving the app,
     * otherwise refreshes the wallet text and goes back.
     */
    @Override
    public void onBackPressed() {
        try {
            DrawerLayout drawer = drawerLayout;
            // The drawer opens from the END edge, so the open check and the close both use
            // GravityCompat.END.
            boolean isOpen = drawer.isDrawerOpen(GravityCompat.END);
            // An open drawer takes the back press first; the activity is neither left nor asked
            // about.
            if (isOpen) {
                drawerLayout.closeDrawer(GravityCompat.END);
            } else {
                // isTaskRoot is true when nothing of this task lies below, so going back would
                // leave the app; a confirmation dialog is shown instead of finishing.
                if (this.isTaskRoot()) {
                    CallbackHolder dialogBuilder = new CallbackHolder(this);
                    // The builder's payload is cast to AlertParams so the message and icon can be
                    // set directly before buildDialog creates the dialog.
                    AlertParams alertDialogTmp = (AlertParams) dialogBuilder.payload;
                    alertDialogTmp.message = "آیا می خواهید از اپلیکیشن خارج شوید؟";
                    alertDialogTmp.iconId = R.mipmap.ic_launcher;
                    dialogBuilder.setPositiveButton("بله",
                            new DialogClickHandler(4, this));
                    dialogBuilder.setNegativeButton("خیر", new CancelDialogListener(4));
                    android.app.Dialog d = dialogBuilder.buildDialog();
                    d.show();
                } else {
                    // Refreshes the drawer header price from the "Wallet" float preference (0 if
                    // absent) before the base back handling runs.
                    ResponseCallback.priceView.setText(PreferenceStore.formatPrice(
                            getApplicationContext().getSharedPreferences("Wallet", MODE_PRIVATE)
                                    .getFloat("Wallet", 0)));
                    super.onBackPressed();
                }
            }
        } catch (Exception ignored) {
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate must run before setContentView and the view lookups below.
        super.onCreate(savedInstanceState);
        try {
            // A local instance that is passed to the title click listener and later holds the
            // drawer toggle in its target field.
            ResponseCallback responseCallback = new ResponseCallback();
            setContentView(R.layout.activity_parent);
            ResponseCallback.frameContainer = findViewById(R.id.frameContainer);
            ResponseCallback.toolbar = findViewById(R.id.toolbar);
            ResponseCallback.toolbar.setTitleTextColor(getColor(R.color.colorTextDrawerPrice));
            setSupportActionBar(ResponseCallback.toolbar);
            // Color the status bar
            Window w = getWindow();
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect.
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(getColor(R.color.colorBackgroundMaterial));
            ResponseCallback.recyclerView = findViewById(R.id.recyclerview);
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(getApplication(),
                    LinearLayoutManager.VERTICAL, false);
            // A grid with one span lays the drawer items out as a single column.
            ResponseCallback.recyclerView.setLayoutManager(
                    new GridLayoutManager(getApplication(), 1));
            // Header view 0 of the NavigationView holds the greeting title, the wallet price and
            // the share view.
            View navHeader = ((NavigationView) findViewById(R.id.nested)).getHeaderView(0);

            ResponseCallback.titleView = navHeader.findViewById(R.id.header_title);
            ResponseCallback.priceView = navHeader.findViewById(R.id.header_price);
            // Shows the stored wallet balance, formatted by PreferenceStore.formatPrice; a missing
            // preference shows 0.
            ResponseCallback.priceView
                    .setText(PreferenceStore.formatPrice(getApplicationContext()
                            .getSharedPreferences("Wallet", MODE_PRIVATE)
                            .getFloat("Wallet", 0)));
            ResponseCallback.titleView
                    .setText("  سلام  " + PreferenceStore.getName(getApplicationContext()));
            ResponseCallback.titleView.setOnClickListener(new ProfileClickListener(this, responseCallback));
            TextView submitButton = navHeader.findViewById(R.id.shareapp);
            submitButton.setOnClickListener(new ProfileClickListener(this));
            // When the stored status is neither 1 nor 2, the greeting is replaced by a different
            // label; the title keeps the same click listener.
            if (PreferenceStore.getStatus(getApplicationContext()) != 1
                    && PreferenceStore.getStatus(getApplicationContext()) != 2) {
                ResponseCallback.titleView.setText("ثبت نام");
            }
            // Build the drawer menu
            buildDrawerMenu();
            // Assigned only after buildDrawerMenu, so the drawer list is filled before the toggle
            // is attached.
            drawerLayout = findViewById(R.id.drawerLayout);
            // The toggle links the drawer to the toolbar's navigation icon and is kept in
            // responseCallback.target.
            responseCallback.target = new ActionBarDrawerToggle(this, drawerLayout,
                    ResponseCallback.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

            ((ActionBarDrawerToggle) responseCallback.target).getDrawerArrowDrawable()
                    .setColor(getColor(R.color.colorTextTitleMaterial));

            // Registering the toggle as a drawer listener keeps the icon in step with the drawer's
            // slide; syncState then sets the icon for the drawer's current state.
            drawerLayout.addDrawerListener((ActionBarDrawerToggle) responseCallback.target);
            ((ActionBarDrawerToggle) responseCallback.target).syncState();
            // Replaces the toolbar's navigation click with a DrawerToggleClickListener built with
            // 0.
            ResponseCallback.toolbar.setNavigationOnClickListener(new DrawerToggleClickListener(0));
            // Style the toolbar title
            styleToolbarTitle(this);

        } catch (Exception ignored) {
        }
    }

    /**
     * Applies the custom font, size and color to the toolbar title.
     */
    public static void styleToolbarTitle(ParentActivity parentActivity) {
        // The toolbar title has no direct view accessor, so its children are scanned for the
        // TextView whose text equals getTitle(); if none matches, nothing is styled.
        Toolbar toolbar = parentActivity.findViewById(R.id.toolbar);
        // Loop through toolbar children to find the title TextView
        for (int i = 0; i < toolbar.getChildCount(); ++i) {
            View view = toolbar.getChildAt(i);

            // Check if the view is a TextView (likely the title)
            if (view instanceof TextView) {
                TextView tv = (TextView) view;
                Typeface titleFont = ResourcesCompat.getFont(parentActivity, R.font.iransans_medium);
                CharSequence title = toolbar.getTitle();

                // Check if the TextView's text matches the toolbar's title
                if (tv.getText().equals(title)) {
                    // Apply custom font, size, and color to the title TextView
                    tv.setTypeface(titleFont);
                    // setTextSize with a bare number uses scaled sp units.
                    tv.setTextSize(20);
                    tv.setTextColor(parentActivity.getResources().getColor(R.color.colorTextDrawerPrice));

                    // Stops at the first match, so any later TextView with the same text keeps its
                    // style.
                    return; // Exit the loop after styling the title
                }
            }
        }
    }

    /**
     * Inflates the options menu, keeps its items and loads the basket count.
     *
     * @param menu The options menu in which you place your items.
     * @return true if the menu was set up, false on error.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            // The menu and its items go into static ResponseCallback fields; the badge helpers
            // read the menu from there.
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.menu, menu);
            // The field names do not match the items: searchItem holds the cart item and cartItem
            // holds the back item, so code using these fields must go by the ids.
            ResponseCallback.searchItem = menu.findItem(R.id.action_cart);
            ResponseCallback.shareItem = menu.findItem(R.id.action_share);
            ResponseCallback.cartItem = menu.findItem(R.id.action_back);
            ResponseCallback.favoriteItem = menu.findItem(R.id.action_favorite);
            ResponseCallback.filterItem = menu.findItem(R.id.action_filter);

            // An amount of 0 leaves the count unchanged, draws the badge and requests the server's
            // basket count.
            addBasketCount(this, 0);
            return true;
        } catch (Exception x) {
            // Returning false keeps the menu from being shown.
            return false;
        }
    }

    /**
     * Opens the basket when the cart item is selected.
     *
     * @param item The menu item that was selected.
     * @return the result of the base implementation, or false on error.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            // Opening the basket does not consume the event; the base result is still returned.
            if (id == R.id.action_cart) {
                startActivity(new Intent(getApplicationContext(), BasketBuyActivity.class));
            }

            return super.onOptionsItemSelected(item);
        } catch (Exception x) {
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Looked up again on each resume, so the static drawerLayout points at this activity's
            // drawer after returning from another screen.
            drawerLayout = findViewById(R.id.drawerLayout);
            // A new toggle is built and registered each time the activity resumes, tied to the
            // toolbar in ResponseCallback.toolbar.
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout,
                    ResponseCallback.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

            toggle.getDrawerArrowDrawable()
                    .setColor(getColor(R.color.colorTextTitleMaterial));

            drawerLayout.addDrawerListener(toggle);
            toggle.syncState();
            // onResume runs after onCreate, so this listener built with 1 replaces the one set in
            // onCreate before the user can tap.
            ResponseCallback.toolbar.setNavigationOnClickListener(new DrawerToggleClickListener(1));
        } catch (Exception ignored) {
        }
    }

    /**
     * Clears or trims Glide's memory cache depending on the trim level.
     *
     * @param level The context's current trim level.
     */
    @Override
    public void onTrimMemory(int level) {
        // The three RUNNING levels arrive while the app is still running under memory pressure and
        // clear Glide's memory cache entirely; every other level is passed on to Glide.trimMemory,
        // which decides how much to drop.
        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:
                Glide.get(this).clearMemory();
                break;

            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
                Glide.get(this).trimMemory(level);
                break;

            case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
            case ComponentCallbacks2.TRIM_MEMORY_MODERATE:
                Glide.get(this).trimMemory(level);
                break;
            default:
                Glide.get(this).trimMemory(level);
                break;
        }
    }

}
