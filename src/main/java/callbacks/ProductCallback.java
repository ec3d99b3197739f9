/*
 * Joins a pull-to-refresh handler and a Retrofit list callback in one class. Kind decides which
 * fragment the owner is cast to, and which views, at each call. Owner, view and frame are stored
 * untyped and cast only when a refresh or reply arrives, so any exception inside the try blocks is
 * swallowed. A refresh reloads categories and then closes the header. A reply switches between the
 * product layout and the empty-state frame and fills the list with a new adapter.
 */
package callbacks;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galrolor.dorbedex.Activities.FragmentTabPage;
import com.galrolor.dorbedex.Fragment.FragmentCategoryMain;
import com.galrolor.dorbedex.Fragment.FragmentHomeMain;

import java.util.List;

import app.shop.ProductListAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * kind picks the role of this object.
 * 6: plain holder of the contact screen's three views (CallUsActivity), cast at each use.
 * 7: Retrofit callback of FragmentTabPage's off-products request; view is the products layout and
 *    frame the error frame shown when there is nothing to list.
 * 8: pull-to-refresh handler of FragmentTabPage's category page; view is the page, frame its
 *    refresh layout.
 * 11: pull-to-refresh handler of FragmentCategoryMain; view is its first card, frame its refresh
 *    layout.
 * 12: Retrofit callback of FragmentHomeMain's off-products request; view is the products layout
 *    and frame the frame shown when there is nothing to list.
 */
public final class ProductCallback implements PtrHandler, Callback {
    /**
     * Fixed at construction. onRefreshBegin tests only for 11 and onResponse only for 12, so every
     * other value takes the FragmentTabPage path.
     */
    public final int kind;
    public Object owner;
    public Object view;
    public Object frame;

    // kind 6 (CallUsActivity)
    public Object phoneView;
    public Object emailView;
    public Object addressView;

    /**
     * Leaves owner, view, frame and the three contact fields null, and ignores the boolean.
     */
    public ProductCallback(int kind, boolean unused) {
        this.kind = kind;
    }

    public ProductCallback(Object owner, Object view, Object frame, int kind) {
        this.owner = owner;
        this.view = view;
        this.frame = frame;
        this.kind = kind;
    }

    /**
     * Defers to the library's default test, so a pull starts only when the content can be pulled
     * down.
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrame) {
        // kind 8: reload the parent categories into the same page, then close the header.
        try {
            if (kind == 11) {
                FragmentCategoryMain fragment = (FragmentCategoryMain) owner;
                // Passes the fragment's own rootView together with the card, while the tab-page
                // path passes only the page view.
                fragment.loadParentCategories(fragment.rootView, (CardView) view);
                ((PtrClassicFrameLayout) frame).refreshComplete();
                return;
            }
            ((FragmentTabPage) owner).loadParentCategories((View) view);
            ((PtrClassicFrameLayout) frame).refreshComplete();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }

    /**
     * Only successful Retrofit replies (HTTP 200 to 299) reach the views. Others return before any
     * visibility change.
     */
    @Override
    public void onResponse(Call call, Response response) {
        // kind 7: an empty or failed reply hides the products layout and shows the error frame.
        if (!response.isSuccessful()) return;
        // kind 12: the same for the home page's off list.
        FragmentHomeMain home = kind == 12 ? (FragmentHomeMain) owner : null;
        FragmentTabPage fragment = kind == 12 ? null : (FragmentTabPage) owner;
        try {
            // The home page fills its viewedList, and the tab page fills its popularList.
            RecyclerView list = home != null ? home.homeViews.viewedList : fragment.homeViews.popularList;
            Context context = home != null ? home.getActivity() : fragment.activity;
            // Example: a body of 0 items hides the layout and shows the frame. A body of 3 items
            // shows the layout, hides the frame and sets a fresh adapter that replaces any earlier
            // one.
            if (((List) response.body()).size() == 0) {
                ((LinearLayout) view).setVisibility(View.GONE);
                ((FrameLayout) frame).setVisibility(View.VISIBLE);
            } else {
                ((LinearLayout) view).setVisibility(View.VISIBLE);
                ((FrameLayout) frame).setVisibility(View.GONE);
                list.setAdapter(new ProductListAdapter(context, (List) response.body()));
            }
        } catch (Exception ignored) {
        }
    }
}
