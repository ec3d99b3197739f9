/*
 * Builds the home screen once per fragment instance. It inflates the layout, wires
 * pull-to-refresh, binds every section's views into a shared HomeViews holder, then sends thirteen
 * independent Retrofit requests whose callbacks receive this fragment. Each request gets its own
 * Retrofit client with a Gson converter and a PassViewModel carrying the fixed pass, and most of
 * them also carry the stored token. Every request is enqueued asynchronously, so responses can
 * arrive in any order. Binding comes before the requests inside bindViews, so the holder is filled
 * before any callback can run, and each stage has its own try block so one failing section does
 * not stop the others.
 */
package com.galrolor.dorbedex.Fragment;

import androidx.core.content.res.ResourcesCompat;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dispatch2.MultiTaskCallback;
import app.platform.TimerCallbackHolder;
import app.settings.PreferenceStore;
import app.ui4.HomeMenuClickListener;
import app.ui4.HomeResponseCallback;
import app.ui4.HomeViews;

import com.google.firebase.messaging.FirebaseMessaging;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.Timer;

import callbacks.ProductCallback;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FragmentHomeMain extends Fragment {

    /**
     * Cached root view: it is set on the first onCreateView call and returned unchanged
     * afterwards, so binding and the network requests run only once per fragment instance.
     */
    public View rootView;
    public Timer timer;
    /**
     * Holder for the section views and their layout managers. bindViews fills it, and because this
     * field is public, objects handed this fragment can reach the bound views through it.
     */
    public HomeViews homeViews;

    /**
     * Attaches an empty arguments Bundle, so getArguments() on the new fragment returns a Bundle
     * rather than null; nothing is stored in it.
     */
    public static FragmentHomeMain newInstance() {
        Bundle args = new Bundle();
        FragmentHomeMain fragment = new FragmentHomeMain();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The holder and timer are created before inflating because bindViews writes into homeViews;
     * if homeViews were null, the first assignment would throw and all binding would be skipped.
     * Inflation sits outside the try, so an inflation error reaches the caller. A failure after
     * inflation is swallowed, and the partly set-up view is still cached and returned.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null) {
            homeViews = new HomeViews();
            timer = new Timer();
            // With attachToRoot set to false, the container only supplies layout parameters; the
            // fragment manager adds the returned view itself.
            rootView = inflater.inflate(R.layout.fragment_main_home, container, false);
            try {
                SwipeRefreshLayout refreshLayout = rootView.findViewById(R.id.acMainFragmentSlider);
                // MultiTaskCallback serves here as the refresh listener, and loadSpecialProducts
                // uses the same class as a Retrofit response callback. Here it receives the layout
                // itself and code 18.
                refreshLayout.setOnRefreshListener(new MultiTaskCallback(refreshLayout, 18, FragmentHomeMain.this));
                // The spinner cycles through these four colours while a refresh is in progress.
                refreshLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_bright), getResources().getColor(android.R.color.holo_green_light),
                        getResources().getColor(android.R.color.holo_orange_light), getResources().getColor(android.R.color.holo_red_light));
                // This runs only on first creation. bindViews also sends every home-screen
                // request, so calling it again would attach fresh listeners and repeat all of
                // them.
                bindViews(rootView);
            } catch (Exception ignored) {
            }
        }
        return rootView;
    }

    /**
     * Requests the special-customers list, handled by HomeResponseCallback with code 3. enqueue
     * returns at once, and a failure while building the request is swallowed, so nothing is sent.
     */
    public final void loadSpecialCustomers() {
        try {
            // Retrofit resolves each endpoint path against this base URL, which must end in a
            // slash. The Gson converter maps request and response bodies to and from JSON.
            Retrofit retrofit = (new Retrofit.Builder()).baseUrl("https://api.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            PassViewModel passviewmodel = new PassViewModel();
            passviewmodel.setPass("YOUR_API_PASSWORD");
            // The token is read from PreferenceStore at call time, so a later call sends whatever
            // value is stored by then.
            passviewmodel.setToken(PreferenceStore.getToken(getContext()));

            retrofit.create(RegisterAndLoginInterface.class).specialcustomer(passviewmodel).enqueue(new HomeResponseCallback(this, 3));
        } catch (Exception ignored) {
        }
    }

    /**
     * Follows the same pattern as loadSpecialCustomers for the latest-edits endpoint, handled with
     * code 4.
     */
    public final void loadLastEdits() {
        try {
            Retrofit retrofit = (new Retrofit.Builder()).baseUrl("https://api.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            PassViewModel passviewmodel = new PassViewModel();
            passviewmodel.setPass("YOUR_API_PASSWORD");
            passviewmodel.setToken(PreferenceStore.getToken(getContext()));

            retrofit.create(RegisterAndLoginInterface.class)
                    .GetHomeLastEdit(passviewmodel).enqueue(new HomeResponseCallback(this, 4));
        } catch (Exception ignored) {
        }
    }

    /**
     * Takes the view because the ProductCallback (code 12) is handed two containers looked up
     * here: the list layout for off items and the frame around it. A lookup that finds nothing
     * passes null to the callback rather than throwing.
     */
    public final void loadOffProducts(View view) {

        try {
            LinearLayout offItemsContainer = view.findViewById(R.id.acndOffProducts);
            FrameLayout offContainer = view.findViewById(R.id.acndOff);

            Retrofit retrofit = (new Retrofit.Builder()).baseUrl("https://api.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create()).build();

            PassViewModel passviewmodel = new PassViewModel();
            passviewmodel.setPass("YOUR_API_PASSWORD");
            passviewmodel.setToken(PreferenceStore.getToken(getContext()));

            retrofit.create(RegisterAndLoginInterface.class)
                    .GetOffProduct(passviewmodel)
                    .enqueue(new ProductCallback(this, offItemsContainer, offContainer, 12));

        }catch (Exception ignored){}

    }

    /**
     * Passes the special-products container to a MultiTaskCallback with code 17, which acts as the
     * Retrofit callback for this request.
     */
    public final void loadSpecialProducts(View view) {

        try {
            LinearLayout specialProductsContainer = view.findViewById(R.id.acndSpecialProduct);

            Retrofit retrofit = (new Retrofit.Builder()).baseUrl("https://api.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create()).build();

            PassViewModel passviewmodel = new PassViewModel();
            passviewmodel.setPass("YOUR_API_PASSWORD");
            passviewmodel.setToken(PreferenceStore.getToken(getContext()));

            retrofit.create(RegisterAndLoginInterface.class).GetSpecialProduct(passviewmodel)
                    .enqueue( new MultiTaskCallback(specialProductsContainer,17, this));

        } catch (Exception ignored){}
    }

    /**
     * Binds views first, then sends requests, with each stage in its own try block. An exception
     * in one stage, such as dereferencing a lookup that returned null, skips only the rest of that
     * block. A failure in the binding block leaves later homeViews fields null, so the slider
     * blocks below throw on them and skip their requests.
     */
    public final void bindViews(View view) {

        try {

            homeViews.topSlider = view.findViewById(R.id.acndSlider);
            homeViews.bottomSlider = view.findViewById(R.id.acndSlider2);

            TextView pagerTitleText = view.findViewById(R.id.acChooseFavoriteTitleTxt);
            // Each label is kept in a local and also stored in homeViews, so the same reference
            // gets its click listener below.
            homeViews.titleText = pagerTitleText;
            homeViews.headerLabel = view.findViewById(R.id.acChooseFavoriteTitle);

            TextView pagerBodyText = view.findViewById(R.id.acChooseFavoriteTitle2Txt);
            homeViews.subtitleText = pagerBodyText;

            TextView pagerPriceText = view.findViewById(R.id.acChooseFavoriteTitle2);
            homeViews.priceText = pagerPriceText;

            TextView pagerCountText = view.findViewById(R.id.acChooseFavoriteTitle3Txt);
            homeViews.countText = pagerCountText;

            TextView moreLabel = view.findViewById(R.id.acChooseFavoriteSubTitle);
            homeViews.moreLabel = moreLabel;

            TextView viewAllLabel = view.findViewById(2131362550);
            homeViews.seeAllLabel = viewAllLabel;

            TextView bottomMoreLabel = view.findViewById(R.id.acChooseSpecialTitleTxt);
            homeViews.footerLabel = bottomMoreLabel;

            TextView emptyTitleText = view.findViewById(R.id.acemptyTitle);
            homeViews.emptyLabel = emptyTitleText;
            // Click codes in this method run from 0 to 15 with none reused, so each view reaches
            // HomeMenuClickListener with its own code; the next free code is 16.
            emptyTitleText.setOnClickListener(new HomeMenuClickListener(this, 0));
            bottomMoreLabel.setOnClickListener(new HomeMenuClickListener(this, 1));
            viewAllLabel.setOnClickListener(new HomeMenuClickListener(this, 2));
            moreLabel.setOnClickListener(new HomeMenuClickListener(this, 3));
            pagerCountText.setOnClickListener(new HomeMenuClickListener(this, 4));
            pagerPriceText.setOnClickListener(new HomeMenuClickListener(this, 5));
            pagerBodyText.setOnClickListener(new HomeMenuClickListener(this, 6));
            pagerTitleText.setOnClickListener(new HomeMenuClickListener(this, 7));
            homeViews.headerLabel.setOnClickListener(new HomeMenuClickListener(this, 8));

            homeViews.emptyContainer = view.findViewById(R.id.acEmpty);
            CardView menuAllCategory = view.findViewById(R.id.acMainCateAllprodutc);
            CardView menuBestSeller = view.findViewById(R.id.acMainCatebrabndpopular);
            CardView menuHitBox = view.findViewById(R.id.acMainCateMainUserBtn);
            CardView menuSupport = view.findViewById(R.id.acMainCateCustumer);
            CardView menuQuickAccess = view.findViewById(R.id.acMainCateMAinPage);
            CardView menuSpecialProducts = view.findViewById(R.id.acMainCateMainProd);
            // The six menu cards take codes 9 to 14, continuing after the labels' 0 to 8.
            menuAllCategory.setOnClickListener(new HomeMenuClickListener(this, 9));
            menuBestSeller.setOnClickListener(new HomeMenuClickListener(this, 10));
            menuHitBox.setOnClickListener(new HomeMenuClickListener(this, 11));
            menuSupport.setOnClickListener(new HomeMenuClickListener(this, 12));
            menuQuickAccess.setOnClickListener(new HomeMenuClickListener(this, 13));
            menuSpecialProducts.setOnClickListener(new HomeMenuClickListener(this, 14));

            TextView heading = view.findViewById(R.id.acindHadingOff);
            // One bold typeface is loaded once and reused for every heading. getActivity() must be
            // non-null here, which holds while the fragment is attached during onCreateView.
            Typeface heading2TextType = ResourcesCompat.getFont(getActivity(), R.font.sahelb);
            heading.setTypeface(heading2TextType);
            TextView caption = view.findViewById(R.id.acindHadingOff2);
            caption.setTypeface(heading2TextType);
            // This caption is set in code, overriding any text the layout gives the view.
            caption.setText("ویژه های شما");

            ShimmerLayout mainOfferShimmer = view.findViewById(R.id.acHedingSpecialOffLoad);
            // Shimmer placeholders start animating here and keep running until something stops
            // them.
            mainOfferShimmer.startShimmerAnimation();
            ShimmerLayout topOffShimmer = view.findViewById(R.id.acHedingOffLoadTop);
            topOffShimmer.startShimmerAnimation();
            ShimmerLayout middleOffShimmer = view.findViewById(R.id.acHedingOffLoadMiddle);
            middleOffShimmer.startShimmerAnimation();

            TextView headingTimerSpec = view.findViewById(R.id.ac_main_category_btn_box_1);
            headingTimerSpec.setTypeface(heading2TextType);

            TextView headingTimerSpec1 = view.findViewById(R.id.acCategory2Hading1);
            headingTimerSpec1.setTypeface(heading2TextType);

            ShimmerLayout topTimerShimmer = view.findViewById(R.id.acHedingSpecialOffLoadTop);
            topTimerShimmer.startShimmerAnimation();

            TextView heding = view.findViewById(R.id.ac_main_category_btn_box_2);
            heding.setTypeface(heading2TextType);

            ShimmerLayout topBrandShimmer = view.findViewById(R.id.acHedingSpecialOffLoadTop2);
            topBrandShimmer.startShimmerAnimation();

            TextView headingItemSpec = view.findViewById(R.id.acCategoryEatCF);
            headingItemSpec.setTypeface(heading2TextType);

            ShimmerLayout topItemShimmer = view.findViewById(R.id.acHedingSpecialOffLoadTop3);
            topItemShimmer.startShimmerAnimation();

            TextView sectionHeading1 = view.findViewById(R.id.acCategoryEatCF1);
            sectionHeading1.setTypeface(heading2TextType);

            ShimmerLayout sectionShimmer = view.findViewById(2131362953);
            sectionShimmer.startShimmerAnimation();

            TextView sectionHeading2 = view.findViewById(R.id.acCategoryEatCF2);
            sectionHeading2.setTypeface(heading2TextType);
            TextView sectionHeading3 = view.findViewById(2131362025);
            sectionHeading3.setTypeface(heading2TextType);
            TextView sectionHeading4 = view.findViewById(2131362026);
            sectionHeading4.setTypeface(heading2TextType);
            TextView sectionHeading5 = view.findViewById(2131362027);
            sectionHeading5.setTypeface(heading2TextType);

            TextView headingItemSpec2 = view.findViewById(R.id.acindHadingSpecialProduct2);
            headingItemSpec2.setTypeface(heading2TextType);
            headingItemSpec2.setOnClickListener(new HomeMenuClickListener(this, 15));

            ShimmerLayout mainItemShimmer = view.findViewById(R.id.acHedingSpecialOffLoadMiddle2);
            mainItemShimmer.startShimmerAnimation();
            ShimmerLayout bottomItemShimmer = view.findViewById(2131362959);
            bottomItemShimmer.startShimmerAnimation();

            NestedScrollView scrollView = view.findViewById(R.id.acndGoods);
            // With smooth scrolling off, key and page scrolls of the page jump to their target
            // instead of animating.
            scrollView.setSmoothScrollingEnabled(false);


            homeViews.featuredList = view.findViewById(R.id.acndSliderProductExclusive);
            // A GridLayoutManager with a span count of 1 and horizontal orientation lays items out
            // in a single sideways-scrolling row, the same shape the LinearLayoutManagers below
            // produce.
            homeViews.gridLayout = new GridLayoutManager(getActivity(), 1);
            homeViews.gridLayout.setOrientation(RecyclerView.HORIZONTAL);
            homeViews.featuredList.setLayoutManager(homeViews.gridLayout);

            homeViews.categoryList = view.findViewById(R.id.acndIconVertical);
            // Each list gets its own horizontal, unreversed LinearLayoutManager, because
            // RecyclerView rejects a layout manager that is already attached to another list.
            homeViews.categoryLayout = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
            homeViews.categoryList.setLayoutManager(homeViews.categoryLayout);

            homeViews.shopList = view.findViewById(R.id.acndIconVertical2);
            homeViews.shopLayout = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
            homeViews.shopList.setLayoutManager(homeViews.shopLayout);

            homeViews.productList = view.findViewById(R.id.acndIconVertical1);
            homeViews.productLayout = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
            homeViews.productList.setLayoutManager(homeViews.productLayout);

            homeViews.newestList = view.findViewById(R.id.acndSliderProductExclusive1);
            homeViews.newestLayout = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
            homeViews.newestList.setLayoutManager(homeViews.newestLayout);

            homeViews.topSellerList = view.findViewById(R.id.acndSliderProductExclusive2);
            homeViews.topSellerLayout = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
            homeViews.topSellerList.setLayoutManager(homeViews.topSellerLayout);

            homeViews.blogList = view.findViewById(R.id.acndIconVertical4);
            homeViews.blogLayout = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
            homeViews.blogList.setLayoutManager(homeViews.blogLayout);

            homeViews.viewedList = view.findViewById(R.id.acndSliderProductExclusive3);
            homeViews.viewedLayout = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
            homeViews.viewedList.setLayoutManager(homeViews.viewedLayout);

            homeViews.mainList = view.findViewById(R.id.acndProductOff);
            homeViews.mainLayout = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
            homeViews.mainList.setLayoutManager(homeViews.mainLayout);

            homeViews.bottomList = view.findViewById(R.id.acndSliderProductExclusive4);
            homeViews.bottomLayout = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
            homeViews.bottomList.setLayoutManager(homeViews.bottomLayout);


        } catch (Exception e) {
        }

        ////////////////////////////////////         category product         ////////////////////////////////////////////////////////////


        //خطوط زیر مربوط به تامین دسته بندی اصلی محصولات است

        try {
            // HomeResponseCallback codes in this class run from 0 to 9, one per request: 9 for
            // parent categories, 7 and 8 for the two sliders, 1 for the push token, 2 for new
            // products, and the rest in the loaders.
            PassViewModel passviewmodel = new PassViewModel();
            passviewmodel.setPass("YOUR_API_PASSWORD");
            passviewmodel.setToken(PreferenceStore.getToken(getContext()));
            Retrofit retrofit = (new Retrofit.Builder()).baseUrl("https://api.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            retrofit.create(RegisterAndLoginInterface.class)
                    .GetAllParentCategory(passviewmodel).enqueue(new HomeResponseCallback(this, 9));
        } catch (Exception ignored) {
        }

        //////////////////////////         timer shegeft angiz              ///////////////////////////////////////////////////////////

        try {
            // The lookup order is day, hour, minute, second, the order TimerCallbackHolder takes
            // them in, plus code 8.
            LinearLayout timerParent = view.findViewById(R.id.acBlogSpecial);

                TextView tvDay = view.findViewById(R.id.acCategory2Title);
                TextView tvHour = view.findViewById(R.id.acCategory2SubTitle1);
                TextView tvMin = view.findViewById(R.id.acCategory2SubTitle2);
                TextView tvSec = view.findViewById(R.id.acCategory2SubTitle3);


            // The parent layout and the four countdown fields go to TimerCallbackHolder, which
            // handles the response; enqueue only schedules the request.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            PassViewModel passviewmodel = new PassViewModel();
            passviewmodel.setPass("YOUR_API_PASSWORD");
            passviewmodel.setToken(PreferenceStore.getToken(getContext()));
            retrofit.create(RegisterAndLoginInterface.class).GetTimerSpecial(passviewmodel)
                    .enqueue(new TimerCallbackHolder(this, timerParent, tvDay, tvHour, tvMin, tvSec, 8));

        } catch (Exception e) {
        }

        ////////////////////////////////////////// top slider        ///////////////////////////////////////
        try {
            // The slider is hidden before its request goes out, and this request carries only the
            // pass. If topSlider is null, the exception also skips the request.
            homeViews.topSlider.setVisibility(View.GONE);
            Retrofit retrofit = (new Retrofit.Builder()).baseUrl("https://api.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            PassViewModel passviewmodel = new PassViewModel();
            passviewmodel.setPass("YOUR_API_PASSWORD");
            retrofit.create(RegisterAndLoginInterface.class).Slider(passviewmodel).enqueue(new HomeResponseCallback(this, 7));
        } catch (Exception ignored) {

        }

        //////////////////////////// Bottom-slider       ///////////////////////////////////////////////////////
        try {
            // Works like the top slider for the bottom one, using the Slider4 endpoint with code
            // 8.
            homeViews.bottomSlider.setVisibility(View.GONE);
            Retrofit retrofit = (new Retrofit.Builder()).baseUrl("https://api.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            PassViewModel passviewmodel = new PassViewModel();
            passviewmodel.setPass("YOUR_API_PASSWORD");
            retrofit.create(RegisterAndLoginInterface.class).Slider4(passviewmodel).enqueue(new HomeResponseCallback(this, 8));

        } catch (Exception ignored) {
        }


        ///////////////////////////       Set Token Firebase Notification     ///////////////////////////////////////
        try {
            Retrofit retrofit = (new Retrofit.Builder()).baseUrl("https://api.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            PassViewModel passviewmodel = new PassViewModel();
            passviewmodel.setPass("YOUR_API_PASSWORD");
            passviewmodel.setEmail(PreferenceStore.getToken(getActivity()));
            // the push token arrives asynchronously
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
                // Runs only when the push-token task succeeds, which happens after bindViews has
                // returned, so the surrounding try does not cover this lambda. If the task fails,
                // no SetToken request is sent.
                passviewmodel.setTokenNotfication(token);

                retrofit.create(RegisterAndLoginInterface.class).SetToken(passviewmodel)
                        .enqueue(new HomeResponseCallback(this, 1));
            });
        } catch (Exception ignored) {
        }


        //////////////////////////        New Product       //////////////////////////////////////////////////////

        try {
            // Requests new products, handled with code 2.
            Retrofit retrofit = (new Retrofit.Builder()).baseUrl("https://api.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            PassViewModel passviewmodel = new PassViewModel();
            passviewmodel.setPass("YOUR_API_PASSWORD");
            passviewmodel.setToken(PreferenceStore.getToken(getContext()));

            retrofit.create(RegisterAndLoginInterface.class).GetNewProduct(passviewmodel)
                    .enqueue(new HomeResponseCallback(this, 2));

        } catch (Exception ignored) {
        }

        // The remaining sections go out through the public loaders. Each call returns immediately,
        // so this order does not fix the order of the responses.
        loadLastEdits();
        loadSpecialCustomers();

        // These two take the view because they look up their containers in it.
        loadSpecialProducts(view);
        loadOffProducts(view);
        loadVisitProducts();
        loadBestCategories();
        loadPreSaleProducts();

    }

    /**
     * Requests pre-sale products with code 6. Unlike the other loaders, if building or sending the
     * request fails, it hides the empty-state container, which relies on bindViews having stored
     * homeViews.emptyContainer.
     */
    public final void loadPreSaleProducts() {

        try {
            Retrofit retrofit = (new Retrofit.Builder()).baseUrl("https://api.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            PassViewModel passviewmodel = new PassViewModel();
            passviewmodel.setPass("YOUR_API_PASSWORD");
            passviewmodel.setToken(PreferenceStore.getToken(getContext()));

            retrofit.create(RegisterAndLoginInterface.class)
                    .GetPishForoshProduct(passviewmodel)
                    .enqueue(new HomeResponseCallback(this, 6));
        } catch (Exception ignored) {
            homeViews.emptyContainer.setVisibility(View.GONE);
        }

    }


    /**
     * Requests the best categories, handled with code 0.
     */
    public final void loadBestCategories() {

        try {
            Retrofit retrofit = (new Retrofit.Builder()).baseUrl("https://api.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            PassViewModel passviewmodel = new PassViewModel();
            passviewmodel.setPass("YOUR_API_PASSWORD");
            passviewmodel.setToken(PreferenceStore.getToken(getContext()));
            retrofit.create(RegisterAndLoginInterface.class).GetAllBestCategory(passviewmodel).enqueue(new HomeResponseCallback(this, 0));

        } catch (Exception ignored) {
        }


    }

    /**
     * Requests visited products, handled with code 5.
     */
    public final void loadVisitProducts() {

        try {
            Retrofit retrofit = (new Retrofit.Builder()).baseUrl("https://api.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            PassViewModel passviewmodel = new PassViewModel();
            passviewmodel.setPass("YOUR_API_PASSWORD");
            passviewmodel.setToken(PreferenceStore.getToken(getContext()));
            retrofit.create(RegisterAndLoginInterface.class).GetVisitProduct(passviewmodel).enqueue(new HomeResponseCallback(this, 5));

        } catch (Exception ignored) {
        }


    }
}
