/*
 * Hosts the profile screen: its layout goes into the static frame container held by
 * ResponseCallback, and on first creation a tab page fragment is added. It then starts an
 * asynchronous info refresh whose response goes to ResponseCallback with code 4. Finally it reads
 * a Status query parameter from the launching intent's URI to pick a payment error dialog. Menu
 * items are published through static ResponseCallback fields that other screens also write. Every
 * lifecycle step runs inside a catch-all that swallows exceptions.
 */
package com.galrolor.dorbedex.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.bumptech.glide.Glide;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;

import alert.AlertParams;
import app.dialog.CallbackHolder;
import app.settings.PreferenceStore;
import app.ui3.CancelDialogListener;
import app.ui3.ProductListenerMarker;
import app.ui3.ResponseCallback;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ProfileActivity extends ParentActivity implements ProductListenerMarker {
    /**
     * Returns without a request when the stored token is empty. Otherwise it builds a fresh
     * Retrofit client, fills PassViewModel with pass, token and category, and enqueues the call. A
     * null token makes equals throw, and the catch block turns that into a silent no-op.
     */
    public final void refreshInfo() {
        try {
            String resultBanner = PreferenceStore.getToken(getApplicationContext());
            if (!resultBanner.equals("")) {
                Retrofit bannerBuilder = new Retrofit.Builder()
                        .baseUrl("https://api.shop.example/api/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

                RegisterAndLoginInterface bannerInterface = bannerBuilder.create(RegisterAndLoginInterface.class);
                PassViewModel passViewModel = new PassViewModel();
                passViewModel.setPass("API_PASS_PLACEHOLDER");
                passViewModel.setToken(PreferenceStore.getToken(getApplicationContext()));
                // String.valueOf(1) gives "1", the same category id the other screens send as a
                // literal.
                passViewModel.setId_cat(String.valueOf(1));
                // Retrofit delivers the result on the main thread after this method returns, so
                // callers get no result here.
                bannerInterface.RefreshInfo(passViewModel).enqueue(new ResponseCallback(4, this));

            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The layout is attached under the shared static container, not set as the content
            // view, so later view lookups search inside that container.
            getLayoutInflater().inflate(R.layout.container_profile, ResponseCallback.frameContainer);
            // This screen hosts FragmentTabPage's profile page (page 3).
            if (savedInstanceState == null) {
                // On recreation the fragment manager restores the existing fragment, so adding
                // again here would stack a duplicate page.
                Bundle page = new Bundle();
                page.putInt("ARG_PAGE", 3);
                FragmentTabPage tabPage = new FragmentTabPage();
                tabPage.setArguments(page);
                // commit() is asynchronous; the fragment is attached after onCreate continues, not
                // before refreshInfo runs.
                getSupportFragmentManager().beginTransaction().add(R.id.profile_tab_page, tabPage).commit();
            }

            refreshInfo();
            // With no data URI, or a missing or non-numeric Status, this line or parseInt throws
            // and the catch skips both dialogs. Examples: Status=-1 picks the first dialog,
            // Status=0 picks the second, and Status=1 shows nothing.
            Uri data = this.getIntent().getData();
            int paymentVall = Integer.parseInt(data.getQueryParameter("Status"));
            if (paymentVall == -1) {
                CallbackHolder dialogBuilder = new CallbackHolder(this);
                // The title and message are written into the builder's payload, so they must be
                // set before buildDialog() is called.
                AlertParams alertParams = (AlertParams) dialogBuilder.payload;
                alertParams.message = "پرداخت با خطا مواجه شد در صورت برگشت نشدن مبلغ به حساب شما تا ساعتی دیگر با پشتیبانی تماس بگیرید";
                alertParams.titleId = R.string.alert;
                dialogBuilder.setPositiveButton("متوجه شدم", new CancelDialogListener(8));
                dialogBuilder.buildDialog().show();
            } else if (paymentVall == 0) {
                CallbackHolder dialogBuilder = new CallbackHolder(this);
                AlertParams alertParams = (AlertParams) dialogBuilder.payload;
                alertParams.message = "پرداخت با خطا مواجه شد  با پشتیبانی تماس بگیرید";
                alertParams.titleId = R.string.alert;
                dialogBuilder.setPositiveButton("متوجه شدم", new CancelDialogListener(9));
                dialogBuilder.buildDialog().show();
            }
        } catch (Exception e) {
        }


    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            // Only four items are published here; ResponseCallback.menu and filterItem keep
            // whatever the previous screen stored. This screen shows share and search and hides
            // cart and favorite. Returning false on any exception suppresses the menu.
            getMenuInflater().inflate(R.menu.menu_search, menu);
            ResponseCallback.shareItem = menu.findItem(R.id.action_share);
            ResponseCallback.cartItem = menu.findItem(R.id.nav_cart);
            ResponseCallback.favoriteItem = menu.findItem(R.id.nav_fav);
            ResponseCallback.searchItem = menu.findItem(R.id.nav_search);
            ResponseCallback.cartItem.setVisible(false);
            ResponseCallback.favoriteItem.setVisible(false);
            ResponseCallback.shareItem.setVisible(true);
            ResponseCallback.searchItem.setVisible(true);
            return true;
        } catch (Exception e) {
            return false;
        }

    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();

            // The cart item acts as back navigation, and the share item opens SearchViewActivity.
            // Every item, including these two, still falls through to the superclass handler.
            if (id == R.id.nav_cart) {
                onBackPressed();
            } else if (id == R.id.action_share) {
                startActivity(new Intent(getApplicationContext(), SearchViewActivity.class));
            }
            return super.onOptionsItemSelected(item);
        } catch (Exception e) {
            return false;
        }
    }

    // Low trim levels clear Glide's memory cache, the others let it trim.
    @Override
    public final void onTrimMemory(int level) {

        // 20, 40, 60 and 80 are the ComponentCallbacks2 levels UI_HIDDEN, BACKGROUND, MODERATE and
        // COMPLETE. They get the same proportional trim as the default branch.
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



            // 5, 10 and 15 are the RUNNING_MODERATE, RUNNING_LOW and RUNNING_CRITICAL levels, sent
            // while the app still runs. For example, level 10 empties Glide's memory cache and
            // bitmap pool outright.
            case 5:
                Glide.get(this).clearMemory();
                break;
            case 10:
                Glide.get(this).clearMemory();
                break;
            case 15:
                Glide.get(this).clearMemory();
                break;






            // Any other level, including values not listed, is handed to Glide's proportional
            // trim.
            default:
                Glide.get(this).trimMemory(level);


            }

    }}
