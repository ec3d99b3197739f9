/*
 * Builds the category home screen. onCreateView inflates and caches the root view, shows the
 * progress bar while hiding the category card, and styles a title. It then wires two cards to
 * CategoryClickListener and starts loadParentCategories. The parent-category reply goes to a
 * MultiTaskCallback given the card, and a pull-to-refresh frame is driven by a ProductCallback
 * holding the same card. List state sits in an OrderViews holder, which loadParentCategories fills
 * with the RecyclerView and its two-column grid manager.
 */
package com.galrolor.dorbedex.Fragment;

import holders.OrderViews;

import androidx.core.content.res.ResourcesCompat;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch2.MultiTaskCallback;
import app.ui4.CategoryClickListener;

import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import callbacks.ProductCallback;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FragmentCategoryMain extends Fragment {
    public View rootView;
    public OrderViews viewHolder;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only a failed inflation leaves rootView null and makes the next call retry setup.
        if (rootView == null) {
            viewHolder = new OrderViews();
            try {
                rootView = inflater.inflate(2131558469, container, false);
                viewHolder.progressBar = rootView.findViewById(2131362809);
                // The progress bar stays visible and this card stays hidden here; within this file
                // only a failure in loadParentCategories hides the bar.
                viewHolder.cardView = rootView.findViewById(2131361796);
                ((ProgressBar) viewHolder.progressBar).setVisibility(View.VISIBLE);
                ((CardView) viewHolder.cardView).setVisibility(View.GONE);
                TextView textView = rootView.findViewById(2131362015);
                Typeface fontmy = ResourcesCompat.getFont(getActivity(), 2131296264);
                textView.setTypeface(fontmy);

                // This ID is the same as viewHolder.cardView above, so this is the same card. It
                // gets the click listener and is passed to the loader and the refresh handler.
                CardView cardView = rootView.findViewById(2131361796);
                cardView.setOnClickListener(new CategoryClickListener(this, 0));

                CardView cardView2 = rootView.findViewById(2131361797);
                cardView2.setOnClickListener(new CategoryClickListener(this, 1));

                loadParentCategories(rootView, cardView);

                PtrClassicFrameLayout refreshViewArticleJava3 = rootView.findViewById(2131362467);
                refreshViewArticleJava3.setLastUpdateTimeRelateObject(this);
                refreshViewArticleJava3.setPtrHandler(new ProductCallback(this, cardView, refreshViewArticleJava3, 11));

            } catch (Exception w) {
            }
        }
        // Do not inflate a new view when rootView is not null
        return rootView;


    }

    /**
     * Sends the parent-category request with only the API pass, without a category id or token.
     */
    public final void loadParentCategories(View view, CardView cardView) {
        // The catch hides the progress bar only for errors while building or enqueuing the
        // request. Network failures go to the callback, and the bar is not touched here.
        try {
            viewHolder.recyclerView = view.findViewById(2131362834);
            viewHolder.layoutManager = new GridLayoutManager(getActivity(), 2);
            ((GridLayoutManager) viewHolder.layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
            ((RecyclerView) viewHolder.recyclerView).setLayoutManager((GridLayoutManager) viewHolder.layoutManager);
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASS");
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://apiapp.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAndLoginInterface registerAndLoginInterface = retrofit.create(RegisterAndLoginInterface.class);
            Call registerResultCall = registerAndLoginInterface.GetAllParentCategory(passViewModel);
            registerResultCall.enqueue(new MultiTaskCallback(cardView, 14, this));
        } catch (Exception e) {
            ((ProgressBar) viewHolder.progressBar).setVisibility(View.GONE);
        }
    }
}
