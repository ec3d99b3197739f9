/*
 * Builds one tab of a paged screen, choosing its layout from the "ARG_PAGE" integer read in
 * onCreate. Page 1 is a home page that wires menu cards and horizontal lists, then fires about a
 * dozen independent Retrofit requests. Page 2 shows parent categories with pull-to-refresh. Page 3
 * shows either a login prompt or a profile, depending on stored status, and any other value shows
 * parent categories without refresh. Each loader builds its own Retrofit client and PassViewModel
 * and enqueues an asynchronous call whose callback gets this fragment plus an integer code. The
 * callback, not the loader, applies the result. Each method swallows its own exceptions, so one
 * failing loader does not stop the ones after it.
 */
package com.galrolor.dorbedex.Activities;

import holders.ActivityViews;
import androidx.core.content.res.ResourcesCompat;

import android.app.Activity;
import android.content.Context;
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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.IndexedCallback;
import app.dispatch2.MultiTaskCallback;
import callbacks.ProductCallback;
import app.settings.PreferenceStore;
import app.ui3.ListHolder;
import app.ui3.ListResponseCallback;
import app.ui3.MenuClickListener;
import app.ui3.ProductListenerMarker;

import com.google.firebase.messaging.FirebaseMessaging;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;
import com.galrolor.dorbedex.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import io.supercharge.shimmerlayout.ShimmerLayout;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FragmentTabPage extends Fragment implements View.OnClickListener {

    /**
     * Copied from the arguments in onCreate and read in onCreateView. It stays 0 when no arguments
     * were given.
     */
    public int pageIndex;
    /**
     * Created fresh on every onCreateView, then filled by setupHome or loadParentCategories before
     * any response can come back.
     */
    public ListHolder homeViews;
    /**
     * Refreshed from getActivity() in both onCreate and onCreateView, so it points to the current
     * host after a re-creation.
     */
    public FragmentActivity activity;



    /**
     * Requests the customer category list; the reply goes to ListResponseCallback with code 3.
     */
    public final void loadCategories() {
        try {
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("API_PASSWORD_PLACEHOLDER");
            passViewModel.setToken(PreferenceStore.getToken(getContext()));
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.store.example/api/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            RegisterAndLoginInterface registerAndLoginInterface = retrofit.create(RegisterAndLoginInterface.class);
            Call call = registerAndLoginInterface.SeeCategoryCustomer(passViewModel);
            call.enqueue(new ListResponseCallback(this, 3));
        } catch (Exception ignored) {

        }
    }

    /**
     * Fetches the device's push token from Firebase, then sends it with the stored login token in
     * a SetToken request, answered through ListResponseCallback with code 5.
     */
    public final void registerToken() {
        try {
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.store.example/api/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("API_PASSWORD_PLACEHOLDER");
            // The stored login token is put in the email field of the request body, while the push
            // token goes in the notification-token field below.
            passViewModel.setEmail(PreferenceStore.getToken(getActivity()));
            // the push token arrives asynchronously
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
            // This listener runs later, once Firebase returns a token, so the surrounding try no
            // longer covers it. Inside the lambda, this still refers to the fragment.
            passViewModel.setTokenNotfication(String.valueOf(token));
            RegisterAndLoginInterface registerAndLoginInterface = retrofit.create(RegisterAndLoginInterface.class);
            Call call = registerAndLoginInterface.SetToken(passViewModel);
            call.enqueue(new ListResponseCallback(this, 5));
            });
        } catch (Exception ignored) {

        }
    }

    /**
     * Looks up the timer row and its hour, minute and second text views, then hands them to an
     * ActivityViews object that doubles as the Retrofit callback for the special-offer timer
     * request.
     */
    public final void loadSpecialTimer(View view) {
        try {
            LinearLayout layout = view.findViewById(R.id.special_timer_layout);
            TextView hours = view.findViewById(R.id.special_timer_hours);
            TextView minutes = view.findViewById(R.id.special_timer_minutes);
            TextView seconds = view.findViewById(R.id.special_timer_seconds);

            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.store.example/api/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("API_PASSWORD_PLACEHOLDER");
            RegisterAndLoginInterface registerAndLoginInterface = retrofit.create(RegisterAndLoginInterface.class);
            Call call = registerAndLoginInterface.GetTimerSpecial(passViewModel);
            ActivityViews timer = new ActivityViews(0);
            timer.owner = this;
            timer.layout = layout;
            timer.hoursView = hours;
            timer.minutesView = minutes;
            timer.secondsView = seconds;
            // The request carries only the pass value and no user token.
            call.enqueue(timer);
        } catch (Exception ignored) {

        }
    }

    /**
     * Wires the home page's six menu cards to MenuClickListener codes 10, 11 and 0 to 3. It
     * applies the sampha font, starts the shimmer animations and gives each of the six home
     * RecyclerViews a horizontal layout manager. Nothing here touches the network.
     */
    public final void setupHome(View view) {
        try {
            CardView shop = view.findViewById(R.id.menu_shop);
            shop.setOnClickListener(new MenuClickListener(this,10));

            CardView active = view.findViewById(R.id.menu_active_orders);
            active.setOnClickListener(new MenuClickListener(this,11));

            CardView promotions = view.findViewById(R.id.menu_promotions);
            promotions.setOnClickListener(new MenuClickListener(this,0));

            CardView orders = view.findViewById(R.id.menu_order_track);
            orders.setOnClickListener(new MenuClickListener(this,1));

            CardView party = view.findViewById(R.id.menu_party);
            party.setOnClickListener(new MenuClickListener(this,2));

            CardView services = view.findViewById(R.id.menu_services);
            services.setOnClickListener(new MenuClickListener(this,3));

            //set sampha font
            TextView specialTag = view.findViewById(R.id.special_tag);
            // Loaded once and reused for every styled label below. If the font cannot be loaded,
            // the exception is caught and the rest of setup is skipped.
            Typeface sampha = ResourcesCompat.getFont(getActivity(), R.font.sampha);
            specialTag.setTypeface(sampha);

            ShimmerLayout hColorShimmer = view.findViewById(R.id.h_color_shimmer);
            hColorShimmer.startShimmerAnimation();

            TextView hColor = view.findViewById(R.id.h_color);
            hColor.setTypeface(sampha);

            ShimmerLayout cColorShimmer = view.findViewById(R.id.c_color_shimmer);
            cColorShimmer.startShimmerAnimation();

            TextView cColor = view.findViewById(R.id.c_color);
            cColor.setTypeface(sampha);

            ShimmerLayout iColorShimmer = view.findViewById(R.id.i_color_shimmer);
            iColorShimmer.startShimmerAnimation();

            TextView iColor = view.findViewById(R.id.i_color);
            iColor.setTypeface(sampha);

            ShimmerLayout nColorShimmer = view.findViewById(R.id.n_color_shimmer);
            nColorShimmer.startShimmerAnimation();

            TextView nColor = view.findViewById(R.id.n_color);
            nColor.setTypeface(sampha);

            ShimmerLayout oColorShimmer = view.findViewById(R.id.o_color_shimmer);
            oColorShimmer.startShimmerAnimation();

            TextView oColor = view.findViewById(R.id.o_color);
            oColor.setTypeface(sampha);

            // These three labels get the font but have no shimmer started.
            TextView aColor = view.findViewById(R.id.a_color);
            aColor.setTypeface(sampha);

            TextView bColor = view.findViewById(R.id.b_color);
            bColor.setTypeface(sampha);

            TextView cuColor = view.findViewById(R.id.cu_color);
            cuColor.setTypeface(sampha);

            ShimmerLayout rColorShimmer = view.findViewById(R.id.r_color_shimmer);
            rColorShimmer.startShimmerAnimation();

            NestedScrollView scrollView = view.findViewById(R.id.home3_scroll);
            // Jumps to the bottom of the scroll view, then turns off smooth scrolling for later
            // scrolls.
            scrollView.fullScroll(View.FOCUS_DOWN);
            scrollView.setSmoothScrollingEnabled(false);

            homeViews.categoryList = view.findViewById(R.id.recycler_view);
            // A span count of 1 with HORIZONTAL orientation gives a single scrolling row of
            // categories.
            homeViews.firstGridLayoutManager = new GridLayoutManager(getContext(), 1);
            homeViews.firstGridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
            homeViews.categoryList.setLayoutManager(homeViews.firstGridLayoutManager);

            homeViews.mainList = view.findViewById(R.id.main_recycler);
            homeViews.firstLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            homeViews.mainList.setLayoutManager(homeViews.firstLayoutManager);

            homeViews.productList = view.findViewById(R.id.product_recycler);
            homeViews.secondLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            homeViews.productList.setLayoutManager(homeViews.secondLayoutManager);

            homeViews.newsList = view.findViewById(R.id.comment_recycler);
            homeViews.thirdLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            homeViews.newsList.setLayoutManager(homeViews.thirdLayoutManager);

            homeViews.sliderList = view.findViewById(R.id.slider_2_recycler);
            homeViews.fourthLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            homeViews.sliderList.setLayoutManager(homeViews.fourthLayoutManager);

            homeViews.popularList = view.findViewById(R.id.slider_3_recycler);
            homeViews.fifthLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            homeViews.popularList.setLayoutManager(homeViews.fifthLayoutManager);

            homeViews.commentList =view.findViewById(R.id.news_recycler);
            homeViews.sixthLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            homeViews.commentList.setLayoutManager(homeViews.sixthLayoutManager);
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows the parent categories in a two-column vertical grid, then requests them. The reply
     * goes to ListResponseCallback with code 6.
     */
    public final void loadParentCategories(View view) {
        try {
            // Reuses the commentList field for this page's recycler_view, so any callback that
            // reads commentList gets this grid here.
            homeViews.commentList = view.findViewById(R.id.recycler_view);
            homeViews.secondGridLayoutManager = new GridLayoutManager(getContext(), 2);
            homeViews.secondGridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            homeViews.commentList.setLayoutManager(homeViews.secondGridLayoutManager);

            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.store.example/api/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("API_PASSWORD_PLACEHOLDER");
            RegisterAndLoginInterface registerAndLoginInterface = retrofit.create(RegisterAndLoginInterface.class);
            Call call = registerAndLoginInterface.GetAllParentCategory(passViewModel);
            call.enqueue(new ListResponseCallback(this, 6));
        } catch (Exception ignored) {

        }
    }

    /**
     * Requests the products this user has visited; the reply goes to ListResponseCallback with
     * code 1.
     */
    public final void loadVisitedProducts() {
        try {
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.store.example/api/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("API_PASSWORD_PLACEHOLDER");
            passViewModel.setToken(PreferenceStore.getToken(getContext()));
            RegisterAndLoginInterface registerAndLoginInterface = retrofit.create(RegisterAndLoginInterface.class);
            Call call = registerAndLoginInterface.GetVisitProduct(passViewModel);
            call.enqueue(new ListResponseCallback(this, 1));
        } catch (Exception ignored) {

        }
    }

    /**
     * Sends the TahDig request with the user token; the reply goes to ListResponseCallback with
     * code 2.
     */
    public final void loadTahDig() {
        try {
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.store.example/api/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("API_PASSWORD_PLACEHOLDER");
            passViewModel.setToken(PreferenceStore.getToken(getContext()));
            RegisterAndLoginInterface registerAndLoginInterface = retrofit.create(RegisterAndLoginInterface.class);
            Call call = registerAndLoginInterface.TahDig(passViewModel);
            call.enqueue(new ListResponseCallback(this, 2));
        } catch (Exception ignored) {

        }

    }

    /**
     * Checks at attach time that the host activity implements ProductListenerMarker. If not, it
     * rethrows a ClassCastException that names the host, so the failure shows up before any view
     * is built.
     */
    @Override
    public final void onAttach(Activity context) {
        super.onAttach(context);
        try {
            // The host activity must implement ProductListenerMarker
            ProductListenerMarker listener = (ProductListenerMarker) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            activity=getActivity();
            // If there are no arguments, getArguments() is null and the exception is swallowed.
            // pageIndex stays 0, which makes onCreateView take its last branch and show parent
            // categories.
            pageIndex = getArguments().getInt("ARG_PAGE");
        } catch (Exception ignored) {

        }
    }

    /**
     * Returns the layout for pageIndex. If an exception escapes the branch for page 1, 2 or the
     * default, the outer catch leads to a null return, so the fragment has no view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            activity=getActivity();
            homeViews = new ListHolder();
            if (pageIndex == 1) {
                View view = inflater.inflate(R.layout.fragment_tab1_page3, container, false);
                // setupHome runs before the loaders so the RecyclerView fields in homeViews are
                // set before the asynchronous replies arrive. The loaders after it run in order
                // but all finish asynchronously, in any order.
                setupHome(view);
                loadCategories();
                loadSpecialTimer(view);
                loadSlider();
                loadSecondSlider();
                registerToken();
                loadNewProducts();
                loadSpecialProducts(view);
                loadOffProducts(view);
                loadVisitedProducts();
                loadTahDig();
                loadBestCategories();
                return view;
            }else if(pageIndex== 2){
                View view = inflater.inflate(R.layout.fragment_tab1_page2, container, false);

                loadParentCategories(view);
                PtrClassicFrameLayout ptrClassicFrameLayout = view.findViewById(R.id.refresh_layout);
                ptrClassicFrameLayout.setLastUpdateTimeRelateObject(this);

                // The refresh handler gets the inflated view, the refresh layout and code 8.
                ptrClassicFrameLayout.setPtrHandler(new ProductCallback(this,view,ptrClassicFrameLayout,8));
                return view;
            }else if(pageIndex== 3){
                try {
                    // A stored status of 0 selects the login prompt, whose button uses click code
                    // 4; any other value selects the profile page.
                    int x = PreferenceStore.getStatus(getContext());
                    if (x == 0) {
                        View view = inflater.inflate(R.layout.fragment_tab1_page5, container, false);
                        LinearLayout linearLayout = view.findViewById(R.id.go_to_login);
                        linearLayout.setOnClickListener(new MenuClickListener(this,4));
                        return view;
                    } else {
                        View view = inflater.inflate(R.layout.fragment_tab1_page4, container, false);
                        TextView textView = view.findViewById(R.id.welcome);
                        int group = PreferenceStore.getStatusGroup(getContext());

                        // Groups 1, 2 and 3 each set a fixed label. Any other group leaves the
                        // text the layout already had.
                        if (group == 1) {
                            textView.setText("مشتری تکی");
                        } else if (group == 2) {
                            textView.setText("مشتری عمده");
                        } else if (group == 3) {
                            textView.setText("مشتری مغازه دار");
                        }
                        TextView logout = view.findViewById(R.id.logout);
                        // Profile click codes are logout 5, orders 6, cash 7, rial 8 and coupon 9.
                        logout.setOnClickListener(new MenuClickListener(this,5));
                        String name = PreferenceStore.getName(getContext());
                        TextView profile_name = view.findViewById(R.id.profile_name);
                        profile_name.setText(name);
                        TextView wallet = view.findViewById(R.id.wallet);
                        TextView rial = view.findViewById(R.id.rial);
                        // Wallet, gift credit and expiring credit each come from their own
                        // preferences file under a key of the same name. Each defaults to 0 when
                        // absent, so a new user sees formatPrice(0).
                        float wallet_total = getContext().getSharedPreferences("Wallet", Context.MODE_PRIVATE).getFloat("Wallet", 0);
                        wallet.setText(PreferenceStore.formatPrice(wallet_total));

                        TextView credit = view.findViewById(R.id.credit_profil);
                        float credit_total = getContext().getSharedPreferences("GiftCredits", Context.MODE_PRIVATE).getFloat("GiftCredits", 0);
                        credit.setText(PreferenceStore.formatPrice(credit_total));

                        TextView credit_expiring = view.findViewById(R.id.credit_expiring);
                        float expiring_total = getContext().getSharedPreferences("WalletExpier", Context.MODE_PRIVATE).getFloat("WalletExpier", 0);
                        credit_expiring.setText(PreferenceStore.formatPrice(expiring_total));

                        CardView order = view.findViewById(R.id.menu_order_profil);
                        order.setOnClickListener(new MenuClickListener(this,6));
                        TextView cash = view.findViewById(R.id.profil_cash);
                        cash.setOnClickListener(new MenuClickListener(this,7));

                        rial.setOnClickListener(new MenuClickListener(this,8));

                        CardView coupon = view.findViewById(R.id.menu_coupon_profil);
                        coupon.setOnClickListener(new MenuClickListener(this,9));

                        return view;
                    }
                } catch (Exception e) {
                    // Any failure while building the profile falls back to the login prompt,
                    // without a click listener.
                    View view = inflater.inflate(R.layout.fragment_tab1_page5, container, false);
                    return view;
                }
            }else{
                // Used for pageIndex 0 and every value above 3. It has no pull-to-refresh handler,
                // unlike page 2.
                View view = inflater.inflate(R.layout.fragment_tab1_page2, container, false);
                loadParentCategories(view);
                return view;
            }
        } catch (Exception ignored) {

        }
        return null;
    }


    /**
     * Requests the best categories for this user; the reply goes to ListResponseCallback with code
     * 4.
     */
    public final void loadBestCategories() {
        try {
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.store.example/api/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("API_PASSWORD_PLACEHOLDER");
            passViewModel.setToken(PreferenceStore.getToken(getContext()));
            RegisterAndLoginInterface registerAndLoginInterface = retrofit.create(RegisterAndLoginInterface.class);
            Call call = registerAndLoginInterface.GetAllBestCategory(passViewModel);
            call.enqueue(new ListResponseCallback(this, 4));
        } catch (Exception ignored) {

        }
    }

    /**
     * Finds the special-products row and passes it to a MultiTaskCallback with code 4, which
     * receives the GetSpecialProduct reply.
     */
    public final void loadSpecialProducts(View view) {
        try {
            LinearLayout layout = view.findViewById(R.id.special_products_layout);

            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.store.example/api/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("API_PASSWORD_PLACEHOLDER");
            passViewModel.setToken(PreferenceStore.getToken(getContext()));
            RegisterAndLoginInterface registerAndLoginInterface = retrofit.create(RegisterAndLoginInterface.class);
            Call special = registerAndLoginInterface.GetSpecialProduct(passViewModel);
            MultiTaskCallback multiTaskCallback = new MultiTaskCallback(layout, 4, this);
            special.enqueue(multiTaskCallback);
        } catch (Exception ignored) {

        }
    }

    /**
     * Passes the off-products row and its error frame to a ProductCallback with code 7, which
     * receives the GetOffProduct reply.
     */
    public final void loadOffProducts(View view) {
        try {
            LinearLayout layout = view.findViewById(R.id.off_products_layout);
            FrameLayout error = view.findViewById(R.id.off_error);

            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.store.example/api/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("API_PASSWORD_PLACEHOLDER");
            passViewModel.setToken(PreferenceStore.getToken(getContext()));
            RegisterAndLoginInterface registerAndLoginInterface = retrofit.create(RegisterAndLoginInterface.class);
            Call special = registerAndLoginInterface.GetOffProduct(passViewModel);
            ProductCallback productCallback = new ProductCallback(this,layout,error,7);
            special.enqueue(productCallback);
        } catch (Exception ignored) {

        }
    }

    /**
     * Requests the newest products; the reply goes to ListResponseCallback with code 0.
     */
    public final void loadNewProducts() {
        try {
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.store.example/api/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("API_PASSWORD_PLACEHOLDER");
            passViewModel.setToken(PreferenceStore.getToken(getContext()));
            RegisterAndLoginInterface registerAndLoginInterface = retrofit.create(RegisterAndLoginInterface.class);
            Call special = registerAndLoginInterface.GetNewProduct(passViewModel);
            special.enqueue(new ListResponseCallback(this, 0));
        } catch (Exception ignored) {

        }
    }

    /**
     * Sends the first slider request without a user token and answers it through IndexedCallback
     * with code 28. Unlike most loaders here, the callback gets no reference to this fragment.
     */
    public final void loadSlider() {
        try {
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("API_PASSWORD_PLACEHOLDER");
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.store.example/api/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            RegisterAndLoginInterface registerAndLoginInterface = retrofit.create(RegisterAndLoginInterface.class);
            Call call = registerAndLoginInterface.Slider(passViewModel);
            call.enqueue(new IndexedCallback(28));
        } catch (Exception ignored) {

        }
    }

    /**
     * Same as loadSlider, but it calls Slider4 and uses IndexedCallback code 29.
     */
    public final void loadSecondSlider() {
        try {
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("API_PASSWORD_PLACEHOLDER");
            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.store.example/api/")
                    .addConverterFactory(GsonConverterFactory.create()).build();
            RegisterAndLoginInterface registerAndLoginInterface = retrofit.create(RegisterAndLoginInterface.class);
            Call call = registerAndLoginInterface.Slider4(passViewModel);
            call.enqueue(new IndexedCallback(29));
        } catch (Exception ignored) {

        }
    }


    /**
     * Required by View.OnClickListener; every click on this page goes to MenuClickListener
     * instances instead.
     */
    @Override
    public final void onClick(View view) {

    }
}
