/*
 * Shows one order's invoice: a five-step status bar, price, address, payment details and a list of
 * the order's items. onCreate assigns every widget in a FaktorViews holder, then works out orderId
 * either from a link's IdOrder and Status query parameters, which also reports the payment result,
 * or from the "IdOrder" extra. It then configures the StepView and click listeners and calls
 * loadSingleFaktor, which shows the loading dialog and enqueues GetSingleFaktor with
 * ResponseCallback(0, this). The InvoiceNavigationClickListener instances on the two cards and two
 * info texts are told apart by the indices 0 to 3.
 */
package com.galrolor.dorbedex.Activities;

import androidx.appcompat.app.AlertDialog;

import androidx.core.content.res.ResourcesCompat;

import android.content.ComponentCallbacks2;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;
import com.shuhart.stepview.StepView;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.settings.PreferenceStore;

import app.ui3.DialogClickHandler;
import ui.FaktorViews;
import app.ui3.ProductList;
import app.ui3.InvoiceNavigationClickListener;
import app.ui3.ResponseCallback;
import dialogs.LoadingDialog;

public class InfoFaktorActivity extends ParentActivity {

    public FaktorViews views;
    /**
     * Assigned in onCreate before loadSingleFaktor reads it; it is 0 when neither the link nor the
     * extras supply a value.
     */
    public int orderId;

    /**
     * Requires views.loadingDialog to be assigned already, which onCreate does just before calling
     * this. The dialog is shown first, then the order id is sent as the id_cat string with the
     * login token.
     */
    public final void loadSingleFaktor() {
        try {
            Retrofit retrofit;

            retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.store.example/api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            views.loadingDialog.show();

            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASS");
            passViewModel.setId_cat(String.valueOf(orderId));
            passViewModel.setToken(PreferenceStore.getToken(getApplicationContext()));

            RegisterAndLoginInterface registerInterface = retrofit.create(RegisterAndLoginInterface.class);
            registerInterface.GetSingleFaktor(passViewModel).enqueue(new ResponseCallback(0, this));
        } catch (Exception e) {

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getLayoutInflater().inflate(R.layout.activity_info_faktor, ResponseCallback.frameContainer);

            views = new FaktorViews();

            LinearLayout layout = (LinearLayout) findViewById(R.id.layout);

            views.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

            views.buyInfoText = (TextView) findViewById(R.id.InfoBuyTextView);
            views.priceText = (TextView) findViewById(R.id.InfoPriceTextView);
            views.senderText = (TextView) findViewById(R.id.InfoSenderTextView);
            views.ownerNameText = (TextView) findViewById(R.id.InfoOwnerNameFamilyTextView);
            views.postCodeText = (TextView) findViewById(R.id.InfoPostCodeTextView);

            views.stepView = (StepView) findViewById(R.id.faktorStep);

            views.kabanCard = (CardView) findViewById(R.id.infoKabanCard);
            TextView takhfifTextView = (TextView) findViewById(R.id.InfoTakhfifTextView);

            views.phoneText = (TextView) findViewById(R.id.InfoPhoneTextView);
            views.cooperInfoText = (TextView) findViewById(R.id.InfoCooperInfoTextView);
            views.factorInfoText = (TextView) findViewById(R.id.InfoFactorInfoTextView);
            views.ticketCard = (CardView) findViewById(R.id.infoTicketCard);
            views.postStateText = (TextView) findViewById(R.id.InfoPostStateTextView);

            views.dateText = (TextView) findViewById(R.id.InfoDateTextView);
            views.titleText = (TextView) findViewById(R.id.InfoTitleTextView);
            views.orderIdText = (TextView) findViewById(R.id.InfoOrderIdTextView);
            views.addressText = (TextView) findViewById(R.id.InfoAddressTextView);
            views.payStatusText = (TextView) findViewById(R.id.InfoPayStatusTextView);
            views.refIdText = (TextView) findViewById(R.id.InfoRefIdTextView);
            views.orderStatusText = (TextView) findViewById(R.id.InfoOrderStatusTextView);
            views.payButton = findViewById(R.id.InfoPayButton);

            views.layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            views.recyclerView.setLayoutManager(views.layoutManager);

            // The extras can be null when the screen is opened only through a link; they are read
            // only in the fallback paths below.
            Bundle bundle = getIntent().getExtras();

            // When opened from a payment redirect link, the order id and status come from its query
            try {
                // Traces: IdOrder=57&Status=1 sets orderId to 57 and shows the success dialog.
                // IdOrder=0 takes the id from the extra. With no link, uri is null and the catch
                // takes the extra. A missing or non-numeric parameter throws
                // NumberFormatException, and that also falls back to the extra.
                Uri uri = getIntent().getData();
                orderId = Integer.parseInt(uri.getQueryParameter("IdOrder"));

                // The parameter is parsed a second time instead of reusing orderId; a value of 0
                // means the link carried no order id.
                if (Integer.parseInt(uri.getQueryParameter("IdOrder")) == 0) {
                    orderId = bundle.getInt("IdOrder");
                } else {
                    int status = Integer.parseInt(uri.getQueryParameter("Status"));

                    // Status 0 shows a long toast. Any other value shows an alert dialog whose
                    // positive button is handled by DialogClickHandler(2, this).
                    if (status == 0) {
                        Toast.makeText(getApplicationContext(), "پرداخت موفق نبود", Toast.LENGTH_LONG).show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(InfoFaktorActivity.this);

                        builder.setMessage("پرداخت با موفقیت انجام شد");
                        builder.setIcon(2131755008);

                        builder.setPositiveButton("بروزرساني اطلاعات", new DialogClickHandler(2, InfoFaktorActivity.this));
                        builder.create().show();
                    }
                }
            } catch (Exception e) {
                // If the extras are also null, this throws to the outer catch, which ends onCreate
                // before the StepView setup and the request.
                orderId = bundle.getInt("IdOrder");
            }

            views.loadingDialog = new LoadingDialog(InfoFaktorActivity.this);

            // Changes made on this state builder take effect only when commit is called below.
            StepView.State controller = views.stepView.getState();

            controller.selectedTextColor(getApplicationContext().getColor(R.color.darkBlack));

            controller.animationType(1);
            controller.selectedCircleColor(getApplicationContext().getColor(R.color.inGreen));
            controller.selectedStepNumberColor(getApplicationContext().getColor(R.color.radioButtonGray));

            // Five empty labels, so the steps appear without text; stepsNumber is also set to 5.
            ProductList labels = new ProductList();
            labels.add("");
            labels.add("");
            labels.add("");
            labels.add("");
            labels.add("");
            controller.steps(labels);

            controller.stepsNumber(5);

            // Uses the platform's short animation duration and the app font so the step bar
            // matches the rest of the UI.
            controller.animationDuration(getApplicationContext().getResources().getInteger(android.R.integer.config_shortAnimTime));
            controller.textSize(getApplicationContext().getResources().getDimensionPixelSize(R.dimen.space_50));
            controller.typeface(ResourcesCompat.getFont(getApplicationContext(), R.font.my_font));

            controller.commit();

            // One listener class covers all four targets; the integer chooses the behaviour: 0 for
            // the kaban card, 1 and 2 for the two info texts, 3 for the ticket card.
            views.kabanCard.setOnClickListener(new InvoiceNavigationClickListener(this, 0));
            views.cooperInfoText.setOnClickListener(new InvoiceNavigationClickListener(this, 1));
            views.factorInfoText.setOnClickListener(new InvoiceNavigationClickListener(this, 2));
            views.ticketCard.setOnClickListener(new InvoiceNavigationClickListener(this, 3));

            // Called last, after orderId and the loading dialog are both set.
            loadSingleFaktor();
        } catch (Exception e) {

        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            // Replaces the shared static menu fields; unlike the other screens, search is visible
            // here together with the cart.
            ResponseCallback.menu = menu;
            getMenuInflater().inflate(R.menu.menu, ResponseCallback.menu);

            ResponseCallback.searchItem = menu.findItem(R.id.action_search);
            ResponseCallback.shareItem = menu.findItem(R.id.action_share);
            ResponseCallback.cartItem = menu.findItem(R.id.action_cart);
            ResponseCallback.favoriteItem = menu.findItem(R.id.action_favorite);
            ResponseCallback.filterItem = menu.findItem(R.id.action_filter);

            ResponseCallback.cartItem.setVisible(true);
            ResponseCallback.favoriteItem.setVisible(false);
            ResponseCallback.filterItem.setVisible(false);
            ResponseCallback.shareItem.setVisible(false);
            ResponseCallback.searchItem.setVisible(true);

            showBasketBadge(InfoFaktorActivity.this);

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            // The cart action goes back, and the item is then still passed to the superclass.
            if (id == R.id.action_cart) {
                super.onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // The foreground RUNNING levels clear Glide's memory cache; every other level is handed to
        // Glide.trimMemory with the same value.
        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
                Glide.get(this).clearMemory();
                break;
            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
                Glide.get(this).trimMemory(level);
                break;
            case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
            case ComponentCallbacks2.TRIM_MEMORY_MODERATE:
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
                Glide.get(this).trimMemory(level);
                break;
            default:
                Glide.get(this).trimMemory(level);
                break;
        }
    }
}
