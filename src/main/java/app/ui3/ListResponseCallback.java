/*
 * Receives Retrofit responses for a screen fragment and, by the mode fixed at construction, either
 * puts an adapter on one of the fragment's homeViews lists or, for mode 5, stores a token. Modes
 * 0, 1, 2 and 4 put a ProductListAdapter on categoryList, productList, mainList and newsList. Mode
 * 3 puts a MultiTypeAdapter on commentList, and any mode outside 0 to 5 puts a CategoryMenuAdapter
 * on commentList. An unsuccessful response does nothing, and exceptions are swallowed, so a
 * failing branch leaves its list as it was.
 */
package app.ui3;

import android.widget.Toast;

import app.settings.PreferenceStore;
import app.shop.CategoryMenuAdapter;
import app.shop.EmptyStateAdapter;
import app.shop.MultiTypeAdapter;
import app.shop.ProductListAdapter;

import com.galrolor.dorbedex.Activities.FragmentTabPage;
import com.galrolor.dorbedex.Model.PassViewModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implemented as a raw Callback, so body() is untyped and each case casts it to the shape its mode
 * expects; a body of another type throws inside the case's try and is absorbed there.
 */
public final class ListResponseCallback implements Callback {
    /**
     * Chooses the branch in both callbacks; 0 to 5 have their own response cases, and any other
     * value, negatives included, takes the default branch.
     */
    public final int mode;
    public final FragmentTabPage fragment;

    public ListResponseCallback(FragmentTabPage fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * Only mode 0 tells the user about a failed call, with a long toast carrying a fixed message;
     * every other mode ignores the failure.
     */
    @Override
    public final void onFailure(Call call, Throwable throwable) {
        switch (this.mode) {
            default: {
                return;
            }
            case 0: {
                try {
                    Toast.makeText(this.fragment.getActivity(), "\u0644\u0637\u0641\u0627 \u0622\u06cc\u062a\u0645 \u0647\u0627\u06cc \u0627\u062c\u0628\u0627\u0631\u06cc \u0631\u0627 \u067e\u0631\u06a9\u0646\u06cc\u062f", Toast.LENGTH_LONG).show();
                    return;
                } catch (Exception exception) {
                    return;
                }
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response listResponse) {
        switch (this.mode) {
            default: {
                // break leaves the switch, so an HTTP error status changes nothing in this mode.
                if (!listResponse.isSuccessful()) break;
                try {
                    // An empty list gets an EmptyStateAdapter built with 0 instead of a content
                    // adapter; a null body throws here and ends the branch through the catch.
                    if (((List) listResponse.body()).size() == 0) {
                        this.fragment.homeViews.commentList.setAdapter(new EmptyStateAdapter(this.fragment.getActivity(), 0));
                        return;
                    }
                    CategoryMenuAdapter categoryMenuAdapter = new CategoryMenuAdapter(0);
                    // The inner try lets the adapter still be attached to commentList even if
                    // filling activity or items fails, in which case those fields keep whatever
                    // the constructor left.
                    try {
                        categoryMenuAdapter.activity = this.fragment.getActivity();
                        categoryMenuAdapter.items = (List) listResponse.body();
                    } catch (Exception exception) {}
                    this.fragment.homeViews.commentList.setAdapter(categoryMenuAdapter);
                    return;
                } catch (Exception exception) {
                    return;
                }
            }
            case 5: {
                if (!listResponse.isSuccessful()) break;
                try {
                    // A status of -1 is the only outcome that writes: the body's token is saved
                    // through PreferenceStore with the fragment's context; any other status
                    // returns without storing anything.
                    if (((PassViewModel) listResponse.body()).getStatus() == -1) {
                        PreferenceStore.setToken(this.fragment.getContext(), ((PassViewModel) listResponse.body()).getToken());
                        return;
                    }
                    return;
                } catch (Exception exception) {
                    return;
                }
            }
            case 4: {
                if (!listResponse.isSuccessful()) break;
                try {
                    if (((List) listResponse.body()).size() == 0) {
                        this.fragment.homeViews.newsList.setAdapter(new EmptyStateAdapter(this.fragment.getActivity(), 0));
                        return;
                    }
                    ProductListAdapter productListAdapter = new ProductListAdapter(this.fragment.getActivity(), (List) listResponse.body());
                    this.fragment.homeViews.newsList.setAdapter(productListAdapter);
                    return;
                } catch (Exception exception) {
                    return;
                }
            }
            case 3: {
                // Local alias for the fragment, used the same way this.fragment is used in the
                // other cases.
                FragmentTabPage fragmentTabPage = this.fragment;
                if (!listResponse.isSuccessful()) break;
                try {
                    // Unlike the other list modes, an empty body leaves commentList's current
                    // adapter in place instead of installing an EmptyStateAdapter.
                    if (((List) listResponse.body()).size() == 0) {
                        return;
                    }
                    MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(fragmentTabPage.getActivity(), (List) listResponse.body());
                    fragmentTabPage.homeViews.commentList.setAdapter(multiTypeAdapter);
                    return;
                } catch (Exception exception) {
                    return;
                }
            }
            case 2: {
                if (!listResponse.isSuccessful()) break;
                try {
                    if (((List) listResponse.body()).size() == 0) {
                        this.fragment.homeViews.mainList.setAdapter(new EmptyStateAdapter(this.fragment.getActivity(), 0));
                        return;
                    }
                    ProductListAdapter productListAdapter = new ProductListAdapter(this.fragment.getActivity(), (List) listResponse.body());
                    this.fragment.homeViews.mainList.setAdapter(productListAdapter);
                    return;
                } catch (Exception exception) {
                    return;
                }
            }
            case 1: {
                if (!listResponse.isSuccessful()) break;
                try {
                    if (((List) listResponse.body()).size() == 0) {
                        this.fragment.homeViews.productList.setAdapter(new EmptyStateAdapter(this.fragment.getActivity(), 0));
                        return;
                    }
                    ProductListAdapter productListAdapter = new ProductListAdapter(this.fragment.getActivity(), (List) listResponse.body());
                    this.fragment.homeViews.productList.setAdapter(productListAdapter);
                    return;
                } catch (Exception exception) {
                    return;
                }
            }
            // Last case in the switch, so its catch needs no return; control just falls out of the
            // method.
            case 0: {
                if (!listResponse.isSuccessful()) break;
                try {
                    if (((List) listResponse.body()).size() == 0) {
                        this.fragment.homeViews.categoryList.setAdapter(new EmptyStateAdapter(this.fragment.getActivity(), 0));
                        return;
                    }
                    ProductListAdapter productListAdapter = new ProductListAdapter(this.fragment.getActivity(), (List) listResponse.body());
                    this.fragment.homeViews.categoryList.setAdapter(productListAdapter);
                    return;
                } catch (Exception exception) {}
            }
        }
    }
}
