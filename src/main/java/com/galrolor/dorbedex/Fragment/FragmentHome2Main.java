/*
 * Builds the home screen. onCreateView inflates the root once, attaches a swipe-to-refresh
 * listener and calls initHomeViews. initHomeViews binds labels to click listeners, applies one
 * font to eight titles, and gives each of eight horizontal RecyclerViews its own layout manager.
 * It then registers the Firebase messaging token with the server and fills the lists through
 * loadCategoryProducts, one category id per list. Every request is an asynchronous Retrofit call
 * whose reply goes to MultiTaskCallback or ResponseCallback together with this fragment, and the
 * BasketViews holder keeps the bound views.
 */
package com.galrolor.dorbedex.Fragment;

import androidx.core.content.res.ResourcesCompat;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dispatch2.MultiTaskCallback;
import app.settings.PreferenceStore;
import app.ui3.BasketViews;
import app.ui3.DrawerToggleClickListener;
import app.ui3.ResponseCallback;
import app.ui4.HomeShopClickListener;

import com.google.firebase.messaging.FirebaseMessaging;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;

import java.util.Timer;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FragmentHome2Main extends Fragment {
    public View rootView;
    public BasketViews viewHolder;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null) {
            viewHolder = new BasketViews();

            new Timer(); // At this line a new Thread will be created


            // Inflation sits outside the try, so an inflation error leaves onCreateView instead of
            // being swallowed. Errors in the later setup are caught and leave the view cached.
            rootView = inflater.inflate(2131558529, container, false);
            try {
                SwipeRefreshLayout swipeContainer = rootView.findViewById(2131363025);
                // Setup refresh listener which triggers new data loading
                swipeContainer.setOnRefreshListener(new MultiTaskCallback(swipeContainer, 15, this));
                // Configure the refreshing colors
                swipeContainer.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_bright),
                        getResources().getColor(android.R.color.holo_green_light),
                        getResources().getColor(android.R.color.holo_orange_light),
                        getResources().getColor(android.R.color.holo_red_light));

                // Runs after the refresh listener is set; if it throws partway through, the
                // remaining lists are never requested.
                initHomeViews(rootView);
            } catch (Exception w) {
            }

        }
        // Do not inflate a new view when rootView is not null
        return rootView;
    }

    /**
     * Builds a fresh Retrofit client and sends the category id with the stored token. The reply
     * goes to a MultiTaskCallback together with the target RecyclerView and this fragment. Nothing
     * here catches exceptions, so they propagate to the caller of initHomeViews.
     */
    public final void loadCategoryProducts(int categoryId, RecyclerView recyclerView) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://apiapp.shop.example/Api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        PassViewModel passViewModel = new PassViewModel();
        passViewModel.setPass("YOUR_API_PASS");
        passViewModel.setId_cat(String.valueOf(categoryId));
        passViewModel.setToken(PreferenceStore.getToken(getContext()));

        RegisterAndLoginInterface registerAndLoginInterface = retrofit.create(RegisterAndLoginInterface.class);
        Call registerResultCall2 = registerAndLoginInterface.Getloadbaycategory(passViewModel);
        registerResultCall2.enqueue(new MultiTaskCallback(recyclerView, 16, this));
    }

    public final void initHomeViews(View view) {
        viewHolder.discountMessage = view.findViewById(2131362537);
        viewHolder.walletBalance = view.findViewById(2131362538);
        viewHolder.priceLabel = view.findViewById(2131362539);
        viewHolder.shippingLabel = view.findViewById(2131362540);
        viewHolder.stateLabel = view.findViewById(2131362541);
        viewHolder.cityLabel = view.findViewById(2131362542);
        view.findViewById(2131362543);
        view.findViewById(2131362544);
        viewHolder.postalCodeLabel = view.findViewById(2131362969);
        // Two labels go to HomeShopClickListener, with 1 here and 0 for cityLabel below. Five
        // others go to DrawerToggleClickListener with 4 to 8.
        viewHolder.postalCodeLabel.setOnClickListener(new HomeShopClickListener(this, 1));

        viewHolder.discountMessage.setOnClickListener(new DrawerToggleClickListener(4));

        viewHolder.walletBalance.setOnClickListener(new DrawerToggleClickListener(5));

        viewHolder.priceLabel.setOnClickListener(new DrawerToggleClickListener(6));

        viewHolder.shippingLabel.setOnClickListener(new DrawerToggleClickListener(7));

        viewHolder.stateLabel.setOnClickListener(new DrawerToggleClickListener(8));

        viewHolder.cityLabel.setOnClickListener(new HomeShopClickListener(this, 0));

        TextView recommendedMessage = view.findViewById(2131362016);
        // The font is loaded once and shared by recommendedMessage and the seven title views that
        // follow.
        Typeface fontmy = ResourcesCompat.getFont(getActivity(), 2131296263);
        recommendedMessage.setTypeface(fontmy);
        ((TextView) view.findViewById(2131362020)).setTypeface(fontmy);
        ((TextView) view.findViewById(2131362021)).setTypeface(fontmy);
        ((TextView) view.findViewById(2131362022)).setTypeface(fontmy);
        ((TextView) view.findViewById(2131362023)).setTypeface(fontmy);
        ((TextView) view.findViewById(2131362024)).setTypeface(fontmy);
        ((TextView) view.findViewById(2131362025)).setTypeface(fontmy);
        ((TextView) view.findViewById(2131362026)).setTypeface(fontmy);
        ((NestedScrollView) view.findViewById(2131362897)).setSmoothScrollingEnabled(false);

        // Each RecyclerView gets its own LinearLayoutManager because RecyclerView rejects a layout
        // manager already attached to another one. All eight scroll horizontally and are not
        // reversed.
        viewHolder.recyclerView = view.findViewById(2131362834);
        viewHolder.layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        viewHolder.recyclerView.setLayoutManager(viewHolder.layoutManager);

        viewHolder.refreshRecyclerView = view.findViewById(2131362836);
        viewHolder.gridLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        viewHolder.refreshRecyclerView.setLayoutManager(viewHolder.gridLayoutManager);

        viewHolder.couponLayout = view.findViewById(2131362837);
        viewHolder.loadingDialog = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        ((RecyclerView) viewHolder.couponLayout).setLayoutManager((LinearLayoutManager) viewHolder.loadingDialog);

        viewHolder.couponCheckBox = view.findViewById(2131362838);
        viewHolder.addressLabel = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        ((RecyclerView) viewHolder.couponCheckBox).setLayoutManager((LinearLayoutManager) viewHolder.addressLabel);

        viewHolder.firstCheckBox = view.findViewById(2131362840);
        viewHolder.paymentLabel = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        ((RecyclerView) viewHolder.firstCheckBox).setLayoutManager((LinearLayoutManager) viewHolder.paymentLabel);

        viewHolder.secondCheckBox = view.findViewById(2131362843);
        viewHolder.couponInput = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        ((RecyclerView) viewHolder.secondCheckBox).setLayoutManager((LinearLayoutManager) viewHolder.couponInput);

        viewHolder.fourthCheckBox = view.findViewById(2131362844);
        viewHolder.payerNoteInput = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        ((RecyclerView) viewHolder.fourthCheckBox).setLayoutManager((LinearLayoutManager) viewHolder.payerNoteInput);

        viewHolder.thirdCheckBox = view.findViewById(2131362845);
        viewHolder.paymentOptionView = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        ((RecyclerView) viewHolder.thirdCheckBox).setLayoutManager((LinearLayoutManager) viewHolder.paymentOptionView);

        //get FCM registration token


        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://apiapp.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            // The request carries the stored token in the email field. The notification token is
            // added only once Firebase delivers it.
            PassViewModel registerResult = new PassViewModel();
            registerResult.setPass("YOUR_API_PASS");
            registerResult.setEmail(PreferenceStore.getToken(getActivity()));
            RegisterAndLoginInterface registerAndLoginInterface = retrofit.create(RegisterAndLoginInterface.class);
            // The token is delivered asynchronously; send it once it is available
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
                registerResult.setTokenNotfication(token);
                Call registerResultCall2 = registerAndLoginInterface.SetToken(registerResult);
                registerResultCall2.enqueue(new ResponseCallback(22, this));
            });
        } catch (Exception ignored) {
        }

        // These loads run whether or not token registration was set up. Worked example: if
        // building the request for 225 throws, then 210, 198, 205, 309 and 308 are never
        // requested, and onCreateView's catch swallows the error.
        loadCategoryProducts(220, viewHolder.recyclerView);

        loadCategoryProducts(221, viewHolder.refreshRecyclerView);

        loadCategoryProducts(225, (RecyclerView) viewHolder.couponLayout);

        loadCategoryProducts(210, (RecyclerView) viewHolder.couponCheckBox);

        loadCategoryProducts(198, (RecyclerView) viewHolder.firstCheckBox);

        loadCategoryProducts(205, (RecyclerView) viewHolder.secondCheckBox);

        loadCategoryProducts(309, (RecyclerView) viewHolder.fourthCheckBox);

        loadCategoryProducts(308, (RecyclerView) viewHolder.thirdCheckBox);

    }
}
