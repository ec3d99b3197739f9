/*
 * Retrofit callback that fills one part of the home fragment from a server response. The index
 * fixed at construction decides how the body is read and which view in fragment.homeViews receives
 * it. Bodies are cast to PassViewModel or to a List. List sections get a ProductListAdapter, or an
 * EmptyStateAdapter when the list is empty, and the two slider cases build slides from
 * CategoryParent photos and names. Unsuccessful responses are ignored and most parse or view
 * errors are swallowed; only index 6 also updates a view when a request fails.
 */
package app.ui4;

import android.view.View;

import app.settings.PreferenceStore;
import app.shop.EmptyStateAdapter;
import app.shop.MultiTypeAdapter;
import app.shop.ProductListAdapter;
import com.afdhal_fa.imageslider.model.SlideUIModel;

import com.galrolor.dorbedex.Fragment.FragmentHomeMain;
import com.galrolor.dorbedex.Model.CategoryParent;
import com.galrolor.dorbedex.Model.PassViewModel;

import java.util.ArrayList;
import java.util.List;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class HomeResponseCallback implements Callback {

    // Selects which home section this callback fills.
    public final int index;

    /**
     * The fragment whose homeViews holder is written to. Its views must be bound before a response
     * arrives; otherwise the resulting NullPointerException is swallowed and the section stays
     * unset.
     */
    public final FragmentHomeMain fragment;

    public HomeResponseCallback(FragmentHomeMain fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // On Android, Retrofit delivers this on the main thread by default, so setting adapters
        // and visibility here touches views on the UI thread.
        switch (index) {

            case 1:
                // isSuccessful covers HTTP codes 200 to 299. Any other code skips the branch and
                // changes nothing.
                if (response.isSuccessful()) {

                    try {

                        // For index 1, the body's token is stored through PreferenceStore only
                        // when the status is -1. Other statuses leave the stored token alone.
                        if (((PassViewModel) response.body()).getStatus() == -1) {

                            PreferenceStore.setToken(fragment.getContext(), ((PassViewModel) response.body()).getToken());
                        }

                    } catch (Exception ignore) { }
                }
                return;

            case 0:
                if (response.isSuccessful()) {
                    try {
                        // A null body makes the size call throw, and the catch absorbs it, so the
                        // list keeps its previous adapter. An empty list gets an EmptyStateAdapter
                        // with argument 0.
                        if (((List) response.body()).size() == 0) {
                            fragment.homeViews.topSellerList.setAdapter(new EmptyStateAdapter(fragment.getActivity(), 0));
                        } else {
                            ProductListAdapter productListAdapter = new ProductListAdapter(
                                    fragment.getActivity(), ((List) response.body()));
                            fragment.homeViews.topSellerList.setAdapter(productListAdapter);
                        }
                    } catch (Exception ignore) {
                    }
                }
                return;

            // Cases 2 through 5 repeat the same empty-or-filled pattern for the category, shop,
            // product and featured lists.
            case 2:
                if (response.isSuccessful()) {
                    try {
                        if (((List) response.body()).size() == 0) {
                            fragment.homeViews.categoryList.setAdapter(new EmptyStateAdapter(fragment.getActivity(), 0));
                        } else {
                            ProductListAdapter productListAdapter = new ProductListAdapter(fragment.getActivity(), ((List) response.body()));
                            fragment.homeViews.categoryList.setAdapter(productListAdapter);
                        }
                    } catch (Exception ignore) {
                    }
                }
                return;

            case 3:

                if (response.isSuccessful()) {
                    try {
                        if (((List) response.body()).size() == 0) {
                            fragment.homeViews.shopList.setAdapter(new EmptyStateAdapter(fragment.getActivity(), 0));
                        } else {
                            ProductListAdapter productListAdapter = new ProductListAdapter(fragment.getActivity(), ((List) response.body()));
                            fragment.homeViews.shopList.setAdapter(productListAdapter);
                        }
                    } catch (Exception ignore) {
                    }
                }
                return;

            case 4:
                if (response.isSuccessful()) {
                    try {
                        if (((List) response.body()).size() == 0) {
                            fragment.homeViews.productList.setAdapter(new EmptyStateAdapter(fragment.getActivity(), 0));
                        } else {
                            ProductListAdapter productListAdapter = new ProductListAdapter(
                                    fragment.getActivity(),
                                    ((List) response.body()));
                            fragment.homeViews.productList.setAdapter(productListAdapter);
                        }
                    } catch (Exception ignore) {
                    }
                }
                return;

            case 5:
                if (response.isSuccessful()) {
                    try {
                        if (((List) response.body()).size() == 0) {
                            fragment.homeViews.featuredList.setAdapter(new EmptyStateAdapter(fragment.getActivity(), 0));
                        } else {
                            ProductListAdapter productListAdapter = new ProductListAdapter(fragment.getActivity(), ((List) response.body()));
                            fragment.homeViews.featuredList.setAdapter(productListAdapter);
                        }
                    } catch (Exception ignore) {
                    }
                }
                return;

            case 6:
                if (response.isSuccessful()) {
                    try {
                        if (((List) response.body()).size() == 0) {
                            // Case 6 also toggles emptyContainer: GONE for an empty list or any
                            // error, and VISIBLE when items arrive.
                            fragment.homeViews.emptyContainer.setVisibility(View.GONE);
                            fragment.homeViews.bottomList.setAdapter(new EmptyStateAdapter(fragment.getActivity(), 0));
                        } else {
                            fragment.homeViews.emptyContainer.setVisibility(View.VISIBLE);
                            ProductListAdapter productListAdapter = new ProductListAdapter(fragment.getActivity(), ((List) response.body()));
                            fragment.homeViews.bottomList.setAdapter(productListAdapter);
                        }
                    } catch (Exception ignore) {
                        fragment.homeViews.emptyContainer.setVisibility(View.GONE);
                    }
                }
                return;

            case 7:
                if (response.isSuccessful()) {
                    // Both slider cases check for a null or empty body first, so the slider keeps
                    // whatever visibility it had until at least one slide exists.
                    if (response.body() != null && ((List<CategoryParent>) response.body()).size() != 0) {
                        try {
                            // A new list is built per response, so repeated calls do not carry
                            // over old slides from this list.
                            List<SlideUIModel> array = new ArrayList<>();

                            for (CategoryParent resource : ((List<CategoryParent>) response.body())) {
                                // Each slide's image URL is a fixed base address followed by the
                                // item's photo value, and the item's name is the caption.
                                array.add(new SlideUIModel("https://shop.example/image/" + resource.getPhoto(),
                                        resource.getName()));

                            }

                            fragment.homeViews.topSlider.startSliding(5000L);
                            fragment.homeViews.topSlider.setImageList(array);
                            fragment.homeViews.topSlider.setVisibility(View.VISIBLE);

                        } catch (Exception ignore) {

                        }
                    }
                }
                return;

            case 8:
                if (response.isSuccessful()) {
                    if (response.body() != null && ((List<CategoryParent>) response.body()).size() != 0) {
                        try {
                            List<SlideUIModel> array = new ArrayList<>();

                            for (CategoryParent resource : ((List<CategoryParent>) response.body())) {

                                array.add(new SlideUIModel("https://shop.example/image/" + resource.getPhoto(),
                                        resource.getName()));

                            }

                            fragment.homeViews.bottomSlider.startSliding(5000L);
                            fragment.homeViews.bottomSlider.setImageList(array);
                            fragment.homeViews.bottomSlider.setVisibility(View.VISIBLE);

                        } catch (Exception ignore) { }
                    }
                }
                return;

            default:
                // The default branch runs for any index not listed. It sets mainList to a
                // MultiTypeAdapter only when the list is non-empty; an empty list leaves
                // mainList's existing adapter in place.
                if (response.isSuccessful()) {

                    try {

                        if (((List) response.body()).size() != 0) {

                            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(fragment.getActivity(),
                                    ((List) response.body()));
                            fragment.homeViews.mainList.setAdapter(multiTypeAdapter);
                        }

                    } catch (Exception ignore) {
                    }
                }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Network and conversion failures arrive here. Every index except 6 leaves its view
        // untouched, while 6 hides emptyContainer, just as an error in onResponse does.
        if (index == 6) {
            fragment.homeViews.emptyContainer.setVisibility(View.GONE);
        }
    }
}
