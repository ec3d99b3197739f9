/*
 * Hosts the main bottom-navigation screen, picks its first fragment from the intent and reports a
 * payment status passed in the data URI. onCreate inflates into ResponseCallback.frameContainer,
 * requests fresh user info and shows an alert for a failed payment status. It then attaches
 * Profile2Callback to the bottom bar and commits the fragment chosen by the "IdPage" extra,
 * falling back to home on any failure. Profile2Callback handles both navigation clicks and the
 * RefreshInfo response. The menu is also kept in a static field, so onResume can take back the
 * shared ResponseCallback.menu after another screen replaces it.
 */
package com.galrolor.dorbedex.Activities;

import android.app.Dialog;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.dialog.CallbackHolder;

import listeners.DialogClickListener;

import app.settings.PreferenceStore;

import app.ui3.CancelDialogListener;
import app.ui3.Profile2Callback;
import app.ui3.ResponseCallback;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.galrolor.dorbedex.Fragment.FragmentCategoryBrandMain;
import com.galrolor.dorbedex.Fragment.FragmentCategoryMain;
import com.galrolor.dorbedex.Fragment.FragmentHome2Main;
import com.galrolor.dorbedex.Fragment.FragmentHomeMain;
import com.galrolor.dorbedex.Fragment.FragmentProfileMain;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;

import alert.AlertParams;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Profile2Activity extends ParentActivity
{
    public BottomNavigationView bottomNav;
    public final int selectedMenuId = -1;

    /**
     * Static copy of this activity's menu, which onResume puts back into ResponseCallback.menu.
     */
    public static Menu menu;

    // Fragment instances
    Fragment selectedFragment;
    FragmentProfileMain fragmentProfileMain = new FragmentProfileMain();
    FragmentHomeMain fragmentHomeMain = new FragmentHomeMain();
    FragmentCategoryMain fragmentCategoryMain = new FragmentCategoryMain();
    FragmentCategoryBrandMain fragmentCategoryBrandMain = new FragmentCategoryBrandMain();
    FragmentHome2Main fragmentHome2Main = new FragmentHome2Main();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Content goes into the shared container held by ResponseCallback, not through
        // setContentView.
        getLayoutInflater().inflate(R.layout.content_main, ResponseCallback.frameContainer);

        // Resets the basket counter inherited from the parent before any badge is drawn.
        basketCount = 0;

        bottomNav = findViewById(R.id.bottom_nav);
        FragmentManager fragmentManager = getSupportFragmentManager();

        bottomNav.getMenu().findItem(R.id.navigation_home_page).setChecked(true);
        bottomNav.setSelectedItemId(R.id.navigation_home_page);

        try {

            // Runs first, so the user info request goes out even when the status parsing below
            // throws.
            loadUserInfo();

            // Without a data URI, uri is null and the next line throws. The catch below then skips
            // the alerts, and setup carries on.
            Uri uri = getIntent().getData();

            // A missing Status parameter makes parseInt throw and is handled like a missing URI. A
            // value other than -1 or 0, such as 1, shows no alert.
            int status = Integer.parseInt(uri.getQueryParameter("Status"));

            if(status == -1) {
                CallbackHolder callbackHolder = new CallbackHolder(this);
                AlertParams alertParams = (AlertParams) callbackHolder.payload;
                // Persian notice: the payment failed, and the user should contact support if the
                // amount is not returned to their account within a few hours.
                alertParams.message = "پرداخت با خظا مواجه شد در صورت برگشت نشدن مبلغ به حساب شما تا ساعتی دیگر با پشتیبانی تماس بگیرید";
                alertParams.iconId = R.mipmap.exclamation;

                callbackHolder.setPositiveButton("متوجه شدم",new CancelDialogListener(6));

                callbackHolder.buildDialog().show();
            }else if(status == 0)
            {
                CallbackHolder callbackHolder = new CallbackHolder(this);
                AlertParams alertParams = (AlertParams) callbackHolder.payload;
                // Persian notice: the payment failed and the user should contact support.
                alertParams.message = "پرداخت با خطا مواجه شد  با پشتیبانی تماس بگیرید";
                alertParams.iconId = R.mipmap.exclamation;

                callbackHolder.setPositiveButton("متوجه شدم",new CancelDialogListener(7));

                callbackHolder.buildDialog().show();
            }

        } catch (Exception ex) {}

        // Attached only after the home item was selected above, so that initial selection never
        // reaches Profile2Callback.
        bottomNav.setOnNavigationItemSelectedListener(new Profile2Callback(this));

        // Get data from previous page
        try {
            Bundle extras = getIntent().getExtras();
            FragmentManager fragmentManager2 = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager2.beginTransaction();
            // IdPage defaults to 2 (home) when the key is missing. With no extras at all, getInt
            // on null throws and the catch below commits home instead. For example, IdPage 4 shows
            // FragmentCategoryBrandMain, while a value with no case, such as 9, replaces nothing
            // and commits an empty transaction, leaving the container as it was.
            switch (extras.getInt("IdPage", 2)) {
                case 1:
                    // Cases 1, 3, 4 and 5 each create a fresh fragment and give it an empty
                    // argument bundle.
                    selectedFragment = new FragmentProfileMain();

                    Bundle bundle_framehome = new Bundle();
                    selectedFragment.setArguments(bundle_framehome);

                    transaction.replace(R.id.frame_Container, selectedFragment);
                    break;
                case 2:
                    selectedFragment = FragmentHomeMain.newInstance();

                    transaction.replace(R.id.frame_Container, selectedFragment);

                    break;
                case 3:
                    selectedFragment = new FragmentCategoryMain();

                    Bundle bundle_cat = new Bundle();
                    selectedFragment.setArguments(bundle_cat);

                    transaction.replace(R.id.frame_Container, selectedFragment);

                    break;
                case 4:
                    selectedFragment = new FragmentCategoryBrandMain();

                    Bundle bundle_brand = new Bundle();
                    selectedFragment.setArguments(bundle_brand);

                    transaction.replace(R.id.frame_Container, selectedFragment);
                    break;
                case 5:
                    selectedFragment = new FragmentHome2Main();

                    Bundle bundle_home2 = new Bundle();
                    selectedFragment.setArguments(bundle_home2);

                    transaction.replace(R.id.frame_Container, selectedFragment);

                    break;
                case 6:
                    // Shows home along with a long toast confirming the order was placed and a
                    // success_order_dialog whose noAction view is handled by DialogClickListener
                    // together with the dialog itself.
                    selectedFragment = FragmentHomeMain.newInstance();
                    transaction.replace(R.id.frame_Container, selectedFragment);

                    try
                    {
                        Toast.makeText(getApplicationContext(),
                                "سفارش شما با موفقیت ثبت شد.",
                                Toast.LENGTH_LONG).show();

                        // Failures while building the dialog are swallowed inside this case, so
                        // the fragment replacement above still gets committed.
                        final Dialog dialog_register = new Dialog(this);
                        dialog_register.setContentView(R.layout.success_order_dialog);

                        try {
                            // A failure here is ignored, so the dialog still shows with its
                            // default background.
                            dialog_register.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        } catch (Exception e) {
                        }

                        TextView btn_register = (TextView) dialog_register
                                .findViewById(R.id.noAction);

                        btn_register.setOnClickListener(new DialogClickListener(this,1,dialog_register));
                        dialog_register.show();
                    }
                    catch (Exception ex)
                    {

                    }



                    break;
                case 7:

                    // Shows home with a long toast saying the server could not be reached and
                    // asking the user to check their internet connection.
                    selectedFragment = FragmentHomeMain.newInstance();
                    transaction.replace(R.id.frame_Container, selectedFragment);

                    try
                    {
                        Toast.makeText(getApplicationContext(),
                                "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.",
                                Toast.LENGTH_LONG).show();
                    }
                    catch (Exception ex)
                    {

                    }


                    break;
            }

            // Commits whatever the switch chose, then calls addBasketCount with 0. If an exception
            // sends control to the catch, addBasketCount is skipped.
            transaction.commit();
            addBasketCount(this, 0);
        } catch (Exception ex) {
            // Fallback for any exception thrown in the block above, including missing extras; it
            // replaces the container with the home fragment.
            selectedFragment = FragmentHomeMain.newInstance();
            FragmentManager fragmentManager3 = getSupportFragmentManager();
            FragmentTransaction transaction2 = fragmentManager3.beginTransaction();
            transaction2.replace(R.id.frame_Container, selectedFragment);
            transaction2.commit();


        }

    }


    /**
     * Enqueues RefreshInfo asynchronously with Profile2Callback, sending the pass, the stored
     * token and a fixed id_cat of "1". Exceptions while building the request are dropped.
     */
    public final void loadUserInfo()
    {
        try
        {

            Retrofit retrofit = new Retrofit.Builder().
                    baseUrl("https://apiapp.shop.example/ApiShop/").
                    addConverterFactory(GsonConverterFactory.create()).
                    build();

            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            passViewModel.setToken(PreferenceStore.getToken(getApplicationContext()));
            passViewModel.setId_cat(String.valueOf(1));


            RegisterAndLoginInterface apiService =
                    retrofit.create(RegisterAndLoginInterface.class);

            apiService.
                    RefreshInfo(
                            passViewModel
                    ).enqueue(

                    new Profile2Callback(this)

            );
        } catch (Exception ex)
        {

        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu _menu)
    {
        try
        {
            ResponseCallback.menu = _menu;
            // Also kept in the static field, so onResume can put this menu back into
            // ResponseCallback.menu later.
            menu = _menu;

            // Inflate the menu; this adds
            // items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.menu_favorite, ResponseCallback.menu);
            ResponseCallback.searchItem = _menu.findItem(R.id.action_search);
            ResponseCallback.shareItem = _menu.findItem(R.id.action_share);
            ResponseCallback.cartItem = _menu.findItem(R.id.action_shop);
            ResponseCallback.favoriteItem = _menu.findItem(R.id.action_favorite);
            ResponseCallback.filterItem = _menu.findItem(R.id.action_filter);

            // Share and search are visible; cart, favourite and filter are hidden.
            ResponseCallback.shareItem.setVisible(true);
            ResponseCallback.cartItem.setVisible(false);
            ResponseCallback.favoriteItem.setVisible(false);
            ResponseCallback.filterItem.setVisible(false);
            ResponseCallback.searchItem.setVisible(true);

            addBasketCount(this, 0);

        } catch (Exception ex)
        {
            // If an item is missing, setVisible throws, and returning false keeps the menu from
            // being shown.
            return false;
        }

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try
        {
            // Handle action bar item clicks
            int id = item.getItemId();

            if (id == R.id.action_shop) {
                super.onBackPressed();
            }
            else if(id == R.id.action_share)
            {
                // On this screen the share item opens SearchViewActivity.
                startActivity(new Intent(getApplicationContext(), SearchViewActivity.class));
            }

            return super.onOptionsItemSelected(item);
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public final void onResume() {

        try
        {
            if (selectedMenuId != -1) {
                bottomNav.getMenu().findItem(selectedMenuId).setChecked(true);
            }


            // Runs only once some screen has set a menu. Other activities overwrite
            // ResponseCallback.menu in their own onCreateOptionsMenu, so returning here restores
            // this activity's menu before the badge is redrawn.
            if (ResponseCallback.menu != null) {
                ResponseCallback.menu = menu;
                showBasketBadge(Profile2Activity.this);
            }

        } catch (Exception ex) {
        }

        // The base onResume runs after the menu restore, whether or not that restore threw.
        super.onResume();

    }

    @Override
    public final void onTrimMemory(int level) {
        // The base class handles the level first, then Glide is trimmed or cleared as mapped
        // below.
        super.onTrimMemory(level);
        // RUNNING_* levels call clearMemory(). All other levels pass the level to trimMemory(level).
        switch (level)
        {
            case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
                Glide.get(this).trimMemory(level);
                break;
            case ComponentCallbacks2.TRIM_MEMORY_MODERATE:
                Glide.get(this).trimMemory(level);
                break;
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
                Glide.get(this).trimMemory(level);
                break;

            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:
                Glide.get(this).clearMemory();
                break;
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
                Glide.get(this).clearMemory();
                break;
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
                Glide.get(this).clearMemory();
                break;

            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
                Glide.get(this).trimMemory(level);
                break;
            default:
                Glide.get(this).trimMemory(level);
                break;
        }
    }
}
