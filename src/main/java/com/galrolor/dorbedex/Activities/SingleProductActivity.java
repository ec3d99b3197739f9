/*
 * Shows a single product page where the user can add the product to the basket, rate and comment
 * on it, or mark it as a favourite. onCreate inflates the layout into the shared
 * ResponseCallback.frameContainer, collects its views into a ShopViews holder and attaches click
 * listeners and list layouts. It then resolves ProductId from a link or an intent extra and calls
 * LoadDataAsync, which fires separate Retrofit requests whose replies go to ProductCallback,
 * CallbackHolder or TimerCallbackHolder. Those handlers and the click listeners are given this
 * activity, so they can reach the holder and the public price, stock and ProductId fields.
 * showCountDialog, sendComment and setFavorite are the follow-up actions, and each one builds its
 * own Retrofit client.
 */
package com.galrolor.dorbedex.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.gildaswise.horizontalcounter.HorizontalCounter;
import com.google.android.material.tabs.TabLayout;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;


import app.sheet.FrameSheetContent;
import app.sheet.Sheet;
import app.sheet.SheetBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.settings.PreferenceStore;

import tabs.TabSelectedListener;

import app.ui3.AddBasketProductClickListener;
import app.ui3.CounterTextWatcher;
import app.ui3.ProductCallback;
import app.ui3.ProductClickListener;
import app.ui3.ResponseCallback;
import app.ui3.ShopViews;

import app.dialog.CallbackHolder;
import app.platform.TimerCallbackHolder;
import app.dispatch2.MultiTaskCallback;

import dialogs.LoadingDialog;

public class SingleProductActivity extends ParentActivity {
    /**
     * Holds every view the page and its callbacks update. It is filled in onCreate before
     * LoadDataAsync runs.
     */
    public ShopViews viewHolder;
    public int count = 0;
    /**
     * price and stock gate showCountDialog, which opens only when both are above zero. While they
     * still hold their defaults, that method shows a toast instead.
     */
    public float price=0;
    public int stock;
    /**
     * Product id used by every request. onCreate resolves it from the link's Id parameter or from
     * the IdProduct extra.
     */
    public int ProductId;
    /**
     * Builds a bottom sheet from FrameSheetContent, anchored at the bottom, cancelable and as tall
     * as its content, then sets up the quantity picker inside it. Example: price 12.5 with stock 3
     * gives a counter capped at 3; stock 1 hides the counter and shows notavailable; price 0 or
     * stock 0 shows a toast and returns. Any exception before show() drops the sheet silently.
     */
    public final void showCountDialog(final String Id) {
        Sheet coinsBottomSheet;

        try {

            if (price > 0 && stock>0) {

                SheetBuilder sheetBuilder = new SheetBuilder(SingleProductActivity.this);
                sheetBuilder.layout = new FrameSheetContent(2131558513);
                sheetBuilder.gravity = Gravity.BOTTOM;
                FrameLayout.LayoutParams layoutParams = sheetBuilder.layoutParams;
                layoutParams.gravity = Gravity.BOTTOM;
                sheetBuilder.cancelable = true;
                layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                coinsBottomSheet = sheetBuilder.build();
            } else {
                Toast.makeText(getApplicationContext(), "کالا نا موجود است", Toast.LENGTH_LONG).show();
                return;
            }
        } catch (Exception e) {
            return;
        }
        // This line is reached only after build() has succeeded, so coinsBottomSheet is assigned
        // here.
        View coinsBottomSheetView = coinsBottomSheet.sheetView;
        try {
            final HorizontalCounter horizontalCounter = coinsBottomSheetView.findViewById(R.id.numberCounter);
            EditText editText = coinsBottomSheetView.findViewById(R.id.edt_phone_reg);
            // CounterTextWatcher ties the text typed here to the counter.
            editText.addTextChangedListener(new CounterTextWatcher(horizontalCounter,editText,0));

            TextView notavailable=coinsBottomSheetView.findViewById(R.id.notavailable);
            TextView basket_name=coinsBottomSheetView.findViewById(R.id.basket_name);

            // Only a stock above 1 gets a counter. With exactly 1 left, the only other case that
            // passes the check above, the notavailable text is shown instead.
            if(stock>1) {
                horizontalCounter.setMaxValue((double) stock);
                horizontalCounter.setVisibility(View.VISIBLE);
                notavailable.setVisibility(View.GONE);
            }
            else
            {
                horizontalCounter.setVisibility(View.GONE);
                notavailable.setVisibility(View.VISIBLE);
            }
            ProgressBar pb_loading_basket_count=coinsBottomSheetView.findViewById(R.id.pb_loading_basket_count);
            LinearLayout linearLayout=coinsBottomSheetView.findViewById(R.id.ly_2);
            RecyclerView singleproduct_action = coinsBottomSheetView.findViewById(R.id.top_list);
            Button paybutton = coinsBottomSheetView.findViewById(R.id.paybutton);

            // Pressing pay hands the counter, the notavailable view, the product Id and the sheet
            // itself to AddBasketProductClickListener.
            paybutton.setOnClickListener(new AddBasketProductClickListener(this,horizontalCounter,notavailable,Id, coinsBottomSheet));
            coinsBottomSheet.show();
        } catch (Exception e) {
            return;
        }
    }
    /**
     * Posts the comment text and star rating for ProductId along with the saved token, and the
     * reply goes to ProductCallback code 6. The text travels in the address field and the rating
     * in tedad, truncated to an int, so 3.5 stars is sent as 3. If building the request fails, the
     * loading dialog shown at the start is cancelled.
     */
    public final void sendComment() {
        try {
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.shop.example/api/").addConverterFactory(GsonConverterFactory
                    .create()).build();
            final RegisterAndLoginInterface service = retrofit.create(RegisterAndLoginInterface.class);
            viewHolder.loadingDialog.show();
            final PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            passViewModel.setToken(PreferenceStore.getToken(getApplicationContext()));
            passViewModel.setId_cat(String.valueOf(ProductId));
            passViewModel.setAddress(viewHolder.edt_phone_reg.getText().toString());
            passViewModel.setTedad((int)viewHolder.ratingbar.getRating());
            service.SendComment(passViewModel).enqueue(new ProductCallback(SingleProductActivity.this,6));
        } catch (Exception e) {
            // cancel() is wrapped again so that a failure there does not escape the catch.
            try {
                viewHolder.loadingDialog.cancel();

            } catch (Exception ee) {

            }
        }
    }

    /**
     * Sends the given product id with the saved token and leaves the reply to ProductCallback code
     * 4. No loading dialog is shown, and exceptions are dropped.
     */
    public final void setFavorite(String IdProduct) {
        try {
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.shop.example/api/").addConverterFactory(GsonConverterFactory
                    .create()).build();
            final RegisterAndLoginInterface service = retrofit.create(RegisterAndLoginInterface.class);
            final PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            passViewModel.setId_cat(IdProduct);
            passViewModel.setToken(PreferenceStore.getToken(getApplicationContext()));
            service.SetFavority(passViewModel).enqueue(new ProductCallback(SingleProductActivity.this,4));
        } catch (Exception e) {

        }
    }
    /**
     * Fires seven independent requests for ProductId, each in its own try, so one that fails to
     * build does not stop the rest. Replies may arrive in any order.
     */
    public final void LoadDataAsync() {

        int Id = ProductId;

        try {
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.shop.example/api/").addConverterFactory(GsonConverterFactory
                    .create()).build();
            final RegisterAndLoginInterface service = retrofit.create(RegisterAndLoginInterface.class);
            final PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            passViewModel.setId_cat(String.valueOf(Id));
            // The image request carries no token. Its reply goes to CallbackHolder together with
            // the id and code 11.
            service.GetAllImageProduct(passViewModel).enqueue(new CallbackHolder(Id, 11, this));
        } catch (Exception e) {


        }
        try {
            // The timer views are looked up here, so the layout must already be inflated. They are
            // handed to TimerCallbackHolder along with the cat1 layout.
            LinearLayout cat1 = findViewById(R.id.cat1);

            TextView txt_day_ticket_Control = findViewById(R.id.txt_Timer_Hour);
            TextView txt_Min_ticket_Control = findViewById(R.id.txt_Timer_Min);
            TextView txt_Sec_ticket_Control = findViewById(R.id.txt_Timer_Second);
            TextView step = findViewById(R.id.txt_tv_step);
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.shop.example/api/").addConverterFactory(GsonConverterFactory
                    .create()).build();
            final RegisterAndLoginInterface service = retrofit.create(RegisterAndLoginInterface.class);
            final PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            // This request sends a fixed id_cat of 1 and carries the product in cod instead.
            passViewModel.setId_cat("1");
            passViewModel.setCod(ProductId);
            passViewModel.setToken(PreferenceStore.getToken(getApplicationContext()));
            service.GetTimerSpecialById2(passViewModel).enqueue(new TimerCallbackHolder(SingleProductActivity.this, cat1, step, txt_day_ticket_Control, txt_Min_ticket_Control, txt_Sec_ticket_Control, 6));
        } catch (Exception e) {
        }
        try {

            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.shop.example/api/").addConverterFactory(GsonConverterFactory
                    .create()).build();

            final RegisterAndLoginInterface service = retrofit.create(RegisterAndLoginInterface.class);
            final PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            passViewModel.setId_cat(String.valueOf(ProductId));
            passViewModel.setToken(PreferenceStore.getToken(getApplicationContext()));
            // Product details request; its reply is handled by ProductCallback code 3.
            service.GetSingleProduct(passViewModel).enqueue(new ProductCallback(SingleProductActivity.this,3));
        } catch (Exception e) {

        }
        try {
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.shop.example/api/").addConverterFactory(GsonConverterFactory
                    .create()).build();
            final RegisterAndLoginInterface service = retrofit.create(RegisterAndLoginInterface.class);
            // The loading dialog is shown here and again by the next two requests. If the holder
            // or its dialog were not yet set, the resulting exception would skip only this one
            // request.
            viewHolder.loadingDialog.show();
            final PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            passViewModel.setId_cat(String.valueOf(ProductId));
            passViewModel.setToken(PreferenceStore.getToken(getApplicationContext()));
            service.ProductBuyCustomer(passViewModel).enqueue(new ProductCallback(SingleProductActivity.this,2));
        } catch (Exception e) {

        }
        try {
            String cod = String.valueOf(ProductId);

            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.shop.example/api/").addConverterFactory(GsonConverterFactory
                    .create()).build();

            final RegisterAndLoginInterface service = retrofit.create(RegisterAndLoginInterface.class);
            viewHolder.loadingDialog.show();
            final PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            passViewModel.setId_cat(cod);
            passViewModel.setToken(PreferenceStore.getToken(getApplicationContext()));
            // Codes 0 and 1 keep the GetGifProduct and GetBasketProductBasket replies apart inside
            // the shared ProductCallback.
            service.GetGifProduct(passViewModel).enqueue(new ProductCallback(SingleProductActivity.this,0));
        } catch (Exception e) {

        }

        try {
            String cod = String.valueOf(ProductId);

            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.shop.example/api/").addConverterFactory(GsonConverterFactory
                    .create()).build();

            final RegisterAndLoginInterface service = retrofit.create(RegisterAndLoginInterface.class);
            viewHolder.loadingDialog.show();
            final PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            passViewModel.setId_cat(cod);
            passViewModel.setToken(PreferenceStore.getToken(getApplicationContext()));
            service.GetBasketProductBasket(passViewModel).enqueue(new ProductCallback(SingleProductActivity.this,1));
        } catch (Exception e) {

        }
        try {
            // The features tab (cat_list) lists the first attributes; ProductCallback code 5 fills it.
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.shop.example/api/").addConverterFactory(GsonConverterFactory
                    .create()).build();
            final PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASSWORD");
            passViewModel.setId_cat(String.valueOf(ProductId));
            passViewModel.setToken(PreferenceStore.getToken(getApplicationContext()));
            retrofit.create(RegisterAndLoginInterface.class).GetAllAttributelimit(passViewModel).enqueue(new ProductCallback(SingleProductActivity.this,5));
        } catch (Exception e) {
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try{
        LayoutInflater inflater = getLayoutInflater();
        // Content goes into the static ResponseCallback.frameContainer, and the findViewById calls
        // below only find views after this inflate.
        inflater.inflate(R.layout.single_product, ResponseCallback.frameContainer);
        // A fresh holder is made on each creation. The fields below must be set before
        // LoadDataAsync and the click listeners use them.
        viewHolder = new ShopViews();

        viewHolder.ratingcomment = findViewById(R.id.ratingcomment);
        viewHolder.lv_wallet_insert_layout = findViewById(R.id.lv_wallet_insert_layout);
        viewHolder.sendcomment = findViewById(R.id.sendcomment);
        // The comment box is stored as edt_phone_reg, which sendComment reads as the comment text.
        viewHolder.edt_phone_reg = findViewById(R.id.edt_comment);
        viewHolder.ratingbar = findViewById(R.id.ratingbar);

        viewHolder.cardv_headersingleproduct = findViewById(R.id.cardv_headersingleproduct);
        viewHolder.cardv_itemsingleproduct = findViewById(R.id.cardv_itemsingleproduct);
        viewHolder.cardv_commentsingleproduct = findViewById(R.id.cardv_commentsingleproduct);
        Intent intent = getIntent();
        Bundle b = intent.getExtras();
        viewHolder.txt_count = findViewById(R.id.txt_count);
        viewHolder.txt_freeshipping = findViewById(R.id.freeshipping);

        viewHolder.tv_ProductColor = findViewById(R.id.txt_tv_ProductColor);
        viewHolder.txt_details = findViewById(R.id.txt_details);
        // ProductClickListener takes this activity plus a code. Each clickable view on the page
        // gets its own code, and together they cover 0 to 12.
        viewHolder.txt_details.setOnClickListener(new ProductClickListener(this,5));
        viewHolder.tv_ProductColor.setOnClickListener(new ProductClickListener(this,6));

        viewHolder.txt_size = findViewById(R.id.txt_size);
        viewHolder.txt_weight = findViewById(R.id.txt_weight);
        viewHolder.tv_ProductCod = findViewById(R.id.tv_ProductCod);
        viewHolder.tv_Producttag = findViewById(R.id.tv_Producttag);

        viewHolder.txt_brand = findViewById(R.id.tv_ProductBrand);
        viewHolder.ly_price = findViewById(R.id.ly_price);
        viewHolder.ly_btn_cart = findViewById(R.id.ly_btn_cart);
        viewHolder.top_list = findViewById(R.id.top_list);

        viewHolder.mainLayoutManager
                = new GridLayoutManager(getApplicationContext(), 1);
        // A one-span grid set to vertical lays its items out as a single column.
        viewHolder.mainLayoutManager.setOrientation((LinearLayoutManager.VERTICAL));

        viewHolder.top_list.setLayoutManager(viewHolder.mainLayoutManager);
        SwipeRefreshLayout swipe_liveticket_safeMode = findViewById(R.id.swipe_liveticket_safeMode);
        // Pull-to-refresh is routed to MultiTaskCallback with code 6.
        swipe_liveticket_safeMode.setOnRefreshListener(new MultiTaskCallback(swipe_liveticket_safeMode,6,this));

        swipe_liveticket_safeMode.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_bright),
                getResources().getColor(android.R.color.holo_green_light),
                getResources().getColor(android.R.color.holo_orange_light),
                getResources().getColor(android.R.color.holo_red_light));

        try{
            Uri data = this.getIntent().getData();
            // Deep-link case: this parses the Id query parameter. A missing parameter gives null,
            // so parseInt throws; a missing link makes getData() return null, which also throws.
            // Both cases land in the catch below.
            ProductId = Integer.parseInt(data.getQueryParameter("Id"));
            int TicketCurrent = Integer.parseInt(data.getQueryParameter("Id"));
            // An explicit Id of 0 also falls back to the extra. Example: ?Id=42 keeps 42, while
            // ?Id=0 or no link uses IdProduct, which is 0 when that extra is absent. If the intent
            // has no extras at all, b is null and the exception reaches the outer catch, which
            // skips the rest of the setup and LoadDataAsync.
            if(ProductId==0)
            {
                ProductId = b.getInt("IdProduct");
                int mId = b.getInt("IdProduct");
            }


        }
        catch (Exception e)
        {
            // fall back to the extra when the link carries no usable id
            ProductId = b.getInt("IdProduct");
            int mId = b.getInt("IdProduct");
        }

        // Created before LoadDataAsync, because its requests show this dialog.
        viewHolder.loadingDialog = new LoadingDialog(this);

        viewHolder.banner_list = findViewById(R.id.banner_list);
        viewHolder.bannerLayoutManager
                = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        viewHolder.banner_list.setLayoutManager(viewHolder.bannerLayoutManager);
        viewHolder.related_list = findViewById(R.id.related_list);
        viewHolder.airlineLayoutManager
                = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        viewHolder.related_list.setLayoutManager(viewHolder.airlineLayoutManager);

        viewHolder.brand_list = findViewById(R.id.brand_list);
        viewHolder.brandLayoutManager
                = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        viewHolder.brand_list.setLayoutManager(viewHolder.brandLayoutManager);

        viewHolder.cat_list = findViewById(R.id.cat_list);
        viewHolder.catLayoutManager
                = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        viewHolder.cat_list.setLayoutManager(viewHolder.catLayoutManager);
        viewHolder.seller_list = findViewById(R.id.seller_list);
        viewHolder.sellerLayoutManager
                = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        viewHolder.seller_list.setLayoutManager(viewHolder.sellerLayoutManager);

        viewHolder.user_list = findViewById(R.id.user_list);
        viewHolder.userLayoutManager
                = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        viewHolder.user_list.setLayoutManager(viewHolder.userLayoutManager);

        viewHolder.list = findViewById(R.id.list);
        viewHolder.listLayoutManager
                = new GridLayoutManager(getApplicationContext(), 1);
        // With one span and horizontal orientation, list and comment_list each scroll as a single
        // row.
        viewHolder.listLayoutManager.setOrientation((LinearLayoutManager.HORIZONTAL));
        viewHolder.list.setLayoutManager(viewHolder.listLayoutManager);

        viewHolder.comment_list = findViewById(R.id.comment_list);
        viewHolder.commentLayoutManager
                = new GridLayoutManager(getApplicationContext(), 1);
        viewHolder.commentLayoutManager.setOrientation((LinearLayoutManager.HORIZONTAL));
        viewHolder.comment_list.setLayoutManager(viewHolder.commentLayoutManager);
        viewHolder.ly_percent = findViewById(R.id.ly_percent);
        viewHolder.ly_ProductSeller = findViewById(R.id.ly_ProductSeller);
        viewHolder.ly_btn_buy = findViewById(R.id.ly_btn_buy);
        viewHolder.ly_discount = findViewById(R.id.ly_discount);
        viewHolder.ly_percent.setOnClickListener(new ProductClickListener(this,7));
        viewHolder.ly_btn_buy.setOnClickListener(new ProductClickListener(this,8));
        viewHolder.txt_weight.setOnClickListener(new ProductClickListener(this,9));
        viewHolder.ly_ProductSeller.setOnClickListener(new ProductClickListener(this,10));
        viewHolder.ly_cat = findViewById(R.id.ly_cat);
        // ly_shop is the paybutton view, and its click is handled by ProductClickListener code 1.
        viewHolder.ly_shop = findViewById(R.id.paybutton);
        viewHolder.ly_title_rate = findViewById(R.id.ly_title_rate);
        viewHolder.tv_title_rate = findViewById(R.id.tv_title_rate);
        viewHolder.ly_title_rate.setOnClickListener(new ProductClickListener(this,11));
        viewHolder.txt_brand.setOnClickListener(new ProductClickListener(this,12));
        viewHolder.ly_cat.setOnClickListener(new ProductClickListener(this,0));
        // Two tabs are added, and TabLayout selects the first one by default. To match that, the
        // first tab's card starts visible and the features list (cat_list) starts hidden.
        // TabSelectedListener code 3 handles switching.
        viewHolder.tabLayout=findViewById(R.id.tabLayout);
        TabLayout.Tab first = viewHolder.tabLayout.newTab();
        first.setText("معرفی محصول");
        viewHolder.tabLayout.addTab(first); // add  the tab at in the TabLayout
        TabLayout.Tab second = viewHolder.tabLayout.newTab();
        second.setText("ویژگی ها");
        viewHolder.tabLayout.addTab(second);
        viewHolder.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        viewHolder.cardv_itemsingleproduct.setVisibility(View.VISIBLE);
        viewHolder.cat_list.setVisibility(View.GONE);
        viewHolder.tabLayout.addOnTabSelectedListener(new TabSelectedListener(this,3));


        viewHolder.tv_ProductName = findViewById(R.id.tv_ProductName);
        TextView tv_ProductPlace = findViewById(R.id.tv_ProductPlace);
        viewHolder.tv_ProductPrice = findViewById(R.id.tv_ProductPrice);
        viewHolder.tv_ProductCount = findViewById(R.id.tv_ProductCount);
        viewHolder.imgEmptyView = findViewById(R.id.imgEmptyView);
        viewHolder.tv_percent = findViewById(R.id.tv_percent);
        viewHolder.ly_discount1 = findViewById(R.id.ly_discount1);

        LinearLayout lyContainerNotEmpty = findViewById(R.id.lvContainerNotEmpty);
        viewHolder.ly_shop.setOnClickListener(new ProductClickListener(this,1));
        viewHolder.sendcomment.setOnClickListener(new ProductClickListener(this,2));
        viewHolder.tv_ProductCount.setOnClickListener(new ProductClickListener(this,3));
        viewHolder.imgEmptyView.setOnClickListener(new ProductClickListener(this,4));
        // Runs last, once the holder, the dialog, ProductId and the timer views exist, since its
        // requests read them.
        LoadDataAsync();



        }
        catch (Exception e)
        {

        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            // Stores the menu and its items in static ResponseCallback fields for other code to
            // reach. This page shows the cart and search items and hides the rest. Any failure
            // returns false, which keeps the menu from being shown.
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
            ResponseCallback.searchItem.setVisible(true);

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
        }

        catch (Exception e){

            return false;
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        // The base handling runs first, then Glide is trimmed. The three running-pressure levels
        // clear its memory cache, and every other level is passed on to trimMemory.
        super.onTrimMemory(level);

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
