package com.galrolor.dorbedex.Activities;

import A2.a_2;

import G5.d_2;

import Q0.m_2;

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

import com.bumptech.glide.b_2;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;
import com.shuhart.stepview.StepView;

import g.f_2;

import org.json.JSONArray;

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
    public int orderId;

    public final void loadSingleFaktor() {
        try {
            Retrofit retrofit;

            JSONArray arr = PreferenceStore.cachedArray;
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

            views.layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            views.recyclerView.setLayoutManager(views.layoutManager);

            Bundle bundle = getIntent().getExtras();

            // When opened from a payment redirect link, the order id and status come from its query
            try {
                Uri uri = getIntent().getData();
                orderId = Integer.parseInt(uri.getQueryParameter("IdOrder"));

                if (Integer.parseInt(uri.getQueryParameter("IdOrder")) == 0) {
                    orderId = bundle.getInt("IdOrder");
                } else {
                    int status = Integer.parseInt(uri.getQueryParameter("Status"));

                    if (status == 0) {
                        Toast.makeText(getApplicationContext(), "پرداخت موفق نبود", Toast.LENGTH_LONG).show();
                    } else {
                        a_2 builder = new a_2(InfoFaktorActivity.this);
                        f_2 params = (f_2) builder.r;

                        params.g = "پرداخت با موفقیت انجام شد";
                        params.c = 2131755008;

                        builder.i("بروزرساني اطلاعات", new DialogClickHandler(2, InfoFaktorActivity.this));
                        builder.c().show();
                    }
                }
            } catch (Exception e) {
                orderId = bundle.getInt("IdOrder");
            }

            views.loadingDialog = new LoadingDialog(InfoFaktorActivity.this);

            d_2 controller = views.stepView.getState();

            controller.f = (getApplicationContext().getColor(R.color.darkBlack));

            controller.c = 1;
            controller.d = (getApplicationContext().getColor(R.color.inGreen));
            controller.q = getApplicationContext().getColor(R.color.radioButtonGray);

            ProductList labels = new ProductList();
            labels.add("");
            labels.add("");
            labels.add("");
            labels.add("");
            labels.add("");
            controller.a = labels;

            controller.b = 5;

            controller.t = getApplicationContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
            controller.o = getApplicationContext().getResources().getDimensionPixelSize(R.dimen.space_50);
            controller.w = m_2.b(getApplicationContext(), R.font.my_font);

            controller.a();

            views.kabanCard.setOnClickListener(new InvoiceNavigationClickListener(this, 0));
            views.cooperInfoText.setOnClickListener(new InvoiceNavigationClickListener(this, 1));
            views.factorInfoText.setOnClickListener(new InvoiceNavigationClickListener(this, 2));
            views.ticketCard.setOnClickListener(new InvoiceNavigationClickListener(this, 3));

            loadSingleFaktor();
        } catch (Exception e) {

        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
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

        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
                b_2.b(this).a();
                break;
            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
                b_2.b(this).d(level);
                break;
            case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
            case ComponentCallbacks2.TRIM_MEMORY_MODERATE:
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
                b_2.b(this).d(level);
                break;
            default:
                b_2.b(this).d(level);
                break;
        }
    }
}
