/*
 * Shows the child categories of category 637 in a two-column grid. onCreateView inflates and
 * caches the root view once, and loadBrandCategories binds the grid and sends the request. A
 * pull-to-refresh frame gets a MultiTaskCallback as its handler. The list state is kept in a
 * MultiTaskCallback used as a holder through its owner and target fields.
 */
package com.galrolor.dorbedex.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch2.MultiTaskCallback;
import app.ui3.ResponseCallback;

import com.galrolor.dorbedex.Interface.RegisterAndLoginInterface;
import com.galrolor.dorbedex.Model.PassViewModel;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FragmentCategoryBrandMain extends Fragment {
    public View rootView;
    public MultiTaskCallback viewHolder;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // If inflation throws, rootView stays null and the next call retries. A failure after
        // inflation caches the partial view, and setup never runs again for it.
        if (rootView == null) {
            viewHolder = new MultiTaskCallback(13);
            try {
                rootView = inflater.inflate(2131558467, container, false);

                loadBrandCategories(rootView);

                PtrClassicFrameLayout refreshViewArticleJava3 = rootView.findViewById(2131362467);
                refreshViewArticleJava3.setLastUpdateTimeRelateObject(this);
                refreshViewArticleJava3.setPtrHandler(new MultiTaskCallback(refreshViewArticleJava3, 12, this));

            } catch (Exception w) {
            }
        }
        // Do not inflate a new view when rootView is not null
        return rootView;


    }

    /**
     * Needs the viewHolder created in onCreateView. It sets owner to the RecyclerView and target
     * to its grid manager, then requests the children of category 637 with no token. The reply
     * goes to a ResponseCallback given 21 and this fragment, and any error before enqueue is
     * swallowed and sends nothing.
     */
    public final void loadBrandCategories(View view) {
        try {
            viewHolder.owner = view.findViewById(2131362834);
            viewHolder.target = new GridLayoutManager(getActivity(), 2);
            ((GridLayoutManager) viewHolder.target).setOrientation(LinearLayoutManager.VERTICAL);
            ((RecyclerView) viewHolder.owner).setLayoutManager((GridLayoutManager) viewHolder.target);
            PassViewModel passViewModel = new PassViewModel();
            passViewModel.setPass("YOUR_API_PASS");
            passViewModel.setId_cat(String.valueOf(637));
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://apiapp.shop.example/Api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RegisterAndLoginInterface registerAndLoginInterface = retrofit.create(RegisterAndLoginInterface.class);
            Call registerResultCall = registerAndLoginInterface.GetAllGetAllChildCategory(passViewModel);
            registerResultCall.enqueue(new ResponseCallback(21, this));
        } catch (Exception ignored) {
        }
    }
}
