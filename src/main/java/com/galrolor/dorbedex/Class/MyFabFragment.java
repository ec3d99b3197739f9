/*
 * Builds a filter sheet on AAH_FabulousFragment. setupDialog inflates the sheet, wires the
 * previous and next buttons, starts loadFilterPager for the shared shippingId, and then hands the
 * views to the base class. Each Retrofit request carries the API pass, a category id and the
 * stored token, and runs asynchronously. Its reply goes to a callback object that is given this
 * fragment or the target views. Chosen values live in filterSelections, keyed by filter id, and
 * every network helper swallows its exceptions, so a failed setup sends nothing and reports
 * nothing.
 */
package com.galrolor.dorbedex.Class;

import app.dispatch.ViewTaskHolder;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import app.dispatch2.MultiTaskCallback;
import app.settings.PreferenceStore;

import com.allattentionhere.fabulousfilter.AAH_FabulousFragment;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.galrolor.dorbedex.Activities.SingleShopActivity;
import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import androidx.collection.ArrayMap;

import filter.FilterClickListener;
import pagers.FabPagerAdapter;

public class MyFabFragment extends AAH_FabulousFragment {
    /**
     * Static, so one value is shared by every instance. loadSingleFilter sends it as the shipping
     * id, and setupDialog() passes it to loadFilterPager as the filter id.
     */
    public static int shippingId = 0;
    /**
     * Maps a filter id to the values chosen for it. onCreate replaces this empty map with the
     * activity's shared map, which may be null, and addFilterSelection needs that map to be
     * non-null.
     */
    public ArrayMap<Integer, List<Integer>> filterSelections = new ArrayMap<>(0);
    public FabPagerAdapter filterState;
    /**
     * These buttons and tabLayout below are assigned only in setupDialog and stay null until it
     * runs.
     */
    public ImageButton nextButton;
    public ImageButton previousButton;
    public final ArrayList filterItems = new ArrayList<>();
    /**
     * Emptied by loadFilterPager before each request, so results from an earlier load do not
     * remain.
     */
    public final ArrayList productItems = new ArrayList<>();
    public TabLayout tabLayout;

    // Adds the value to the selections of the given filter, or starts a new selection list with it
    public static void addFilterSelection(MyFabFragment fragment, int filterId, Integer value) {
        // The add-and-return branch runs only when a list exists and lacks the value. A missing
        // list, or a value already present, falls through to the replacement below.
        if (fragment.filterSelections.get(filterId) != null && !((List) fragment.filterSelections.get(filterId)).contains(value)) {
            ((List) fragment.filterSelections.get(filterId)).add(value);
            return;
        }
        // Worked example: with filter 3 holding [5, 7], adding 9 gives [5, 7, 9], but adding 7
        // again replaces the list with [7] and drops 5.
        ArrayList list = new ArrayList<>();
        list.add(value);
        fragment.filterSelections.put(filterId, list);
    }

    /**
     * Sends one single-filter request for category filterId with the static shippingId and returns
     * at once. The reply goes to a ViewTaskHolder that holds the fragment, filterId and the target
     * FlexboxLayout.
     */
    public static void loadSingleFilter(MyFabFragment fragment, int filterId, FlexboxLayout layout) {
        try {
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASS");
            passViewModel.setId_cat(String.valueOf(filterId));
            passViewModel.setToken(PreferenceStore.getToken(fragment.getContext()));
            passViewModel.setIdShipping(shippingId);

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://apiapp.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAndLoginInterface registerAndLoginInterface = retrofit.create(RegisterAndLoginInterface.class);
            Call registerResultCall = registerAndLoginInterface.GetSingleFilter(passViewModel);
            // enqueue is asynchronous, so the catch below only covers building the request;
            // network failures reach the callback instead.
            registerResultCall.enqueue(new ViewTaskHolder(fragment, filterId, layout));
        } catch (Exception w) {
        }
    }

    /**
     * Builds the same request as loadSingleFilter, but without a shipping id, with the caller's
     * context for the token, and for the GetAllFilterProduct endpoint. The MultiTaskCallback is
     * given the button, the number 10 and the layout.
     */
    public static void loadAllFilters(int filterId, FloatingActionButton button, LinearLayout layout, Context context) {
        try {
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASS");
            passViewModel.setId_cat(String.valueOf(filterId));
            passViewModel.setToken(PreferenceStore.getToken(context));

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://apiapp.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAndLoginInterface registerAndLoginInterface = retrofit.create(RegisterAndLoginInterface.class);
            Call registerResultCall = registerAndLoginInterface.GetAllFilterProduct(passViewModel);
            registerResultCall.enqueue(new MultiTaskCallback(button, 10, layout));
        } catch (Exception w) {
        }
    }

    /**
     * Every inherited setting is set before super.setupDialog is called. Any exception, including a
     * failed cast of the activity, skips super.setupDialog entirely.
     */
    @Override
    public final void setupDialog(Dialog dialog, int d) {
        try {
            final View contentView = View.inflate(getContext(), 2131558577, null);

            RelativeLayout rl_content = contentView.findViewById(2131362882);
            LinearLayout ll_buttons = contentView.findViewById(2131362469);
            nextButton = contentView.findViewById(2131362381);
            previousButton = contentView.findViewById(2131362380);
            ViewPager viewPager = contentView.findViewById(2131363264);
            tabLayout = contentView.findViewById(2131363037);
            // Both buttons share FilterClickListener and are told apart by 0 for previousButton
            // and 1 for nextButton.
            previousButton.setOnClickListener(new FilterClickListener(this, 0));
            nextButton.setOnClickListener(new FilterClickListener(this, 1));
            // This request starts before the base dialog is built, and it completes
            // asynchronously, so its callback may run after setupDialog has returned.
            loadFilterPager(shippingId, viewPager);
            setAnimationDuration(600);
            setPeekHeight(300);
            // The host activity must implement both Callbacks and
            // AnimationListener, or the cast throws and super.setupDialog never runs.
            setCallbacks((Callbacks) this.getActivity());
            setAnimationListener((AnimationListener) getActivity());
            setViewMain(rl_content);
            setViewgroupStatic(ll_buttons);
            setViewPager(viewPager);
            setMainContentView(contentView);
            super.setupDialog(dialog, d);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            SingleShopActivity activity = ((SingleShopActivity) this.getActivity());
            ArrayMap<Integer, List<Integer>> selections;
            try {
                // This takes the activity's static map itself, not a copy, so selections made here
                // are visible through SingleShopActivity.defaultMap. The catch only covers a
                // failure while initializing SingleShopActivity, and in that case selections
                // become null.
                selections = SingleShopActivity.defaultMap;
            } catch (Exception e) {
                selections = null;
            }
            filterSelections = selections;
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        } catch (Exception ignored) {
        }
    }

    /**
     * Clears productItems, then requests all filter products for filterId with the activity's
     * stored token and no shipping id. The MultiTaskCallback that handles the reply is given the
     * ViewPager, the number 9 and this fragment.
     */
    public final void loadFilterPager(int filterId, ViewPager viewPager) {
        try {
            productItems.clear();
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASS");
            passViewModel.setId_cat(String.valueOf(filterId));
            passViewModel.setToken(PreferenceStore.getToken(getActivity()));

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://apiapp.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAndLoginInterface registerAndLoginInterface = retrofit.create(RegisterAndLoginInterface.class);
            Call registerResultCall = registerAndLoginInterface.GetAllFilterProduct(passViewModel);
            registerResultCall.enqueue(new MultiTaskCallback(viewPager, 9, this));
        } catch (Exception w) {
        }
    }


}
