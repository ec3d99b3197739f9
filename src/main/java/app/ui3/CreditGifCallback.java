/*
 * Acts as both the pull-to-refresh handler and a Retrofit callback for the gift list of
 * CreditGifActivity. A pull calls activity.loadGifts() and then closes the refresh indicator. A
 * response or failure delivered to this callback updates giftViews.recyclerView and calls cancel()
 * on giftViews.adapter. A non-empty list body becomes a MultiTypeAdapter2 of type 7, and an empty
 * one becomes an EmptyStateAdapter with code 0. Each step's exceptions are caught and dropped, so
 * a failing step leaves the screen as it was.
 */
package app.ui3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import in.srain.cube.views.ptr.PtrHandler;
import app.shop.EmptyStateAdapter;
import app.shop.MultiTypeAdapter2;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import com.galrolor.dorbedex.Activities.CreditGifActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pull-to-refresh handler and list callback for the gift credit screen.
 * A refresh reloads the gifts; a response fills the list or shows the empty state.
 */
public final class CreditGifCallback implements PtrHandler, Callback {

    public final CreditGifActivity activity;

    public CreditGifCallback(CreditGifActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view2) {
        // Uses the library default, which permits a pull only when the content can't scroll
        // further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, view2);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // If loadGifts throws, ptrFrame.refreshComplete() is skipped. The exception is swallowed, so the user
        // sees nothing.
        try {
            activity.loadGifts();
            // Runs as soon as loadGifts returns, not from onResponse.
            activity.giftViews.refreshLayout.refreshComplete();
        } catch (Exception ignored) {}
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        try {
            Toast.makeText(activity.getApplicationContext(),
                    "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.",
                    Toast.LENGTH_LONG).show();
            activity.giftViews.adapter.cancel();
        } catch (Exception ignored) {}
    }

    @Override
    public void onResponse(Call call, Response response) {
        // An unsuccessful status skips the list update but still reaches cancel() below, leaving
        // the old adapter in place.
        if (response.isSuccessful()) {
            try {
                // The body is cast to a raw List, so a null body throws here and the outer catch
                // drops it. Example: an empty list [] installs EmptyStateAdapter with code 0.
                if (((List) response.body()).size() == 0) {
                    activity.giftViews.recyclerView.setAdapter(new EmptyStateAdapter(activity, 0));
                } else {
                    List list = (List) response.body();
                    // Type 7 here versus 0 on the customer screen; context and items are set on
                    // the adapter before setAdapter is called.
                    MultiTypeAdapter2 adapter = new MultiTypeAdapter2(7);
                    try {
                        adapter.context = activity;
                        adapter.items   = list;
                        LayoutInflater li = (LayoutInflater)
                                activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    } catch (Exception ignored) {}
                    activity.giftViews.recyclerView.setAdapter(adapter);
                }
            } catch (Exception ignored) {}
        }
        try {
            // Reached after either branch and for unsuccessful responses alike, in its own try so
            // a failure here can't undo the adapter just set.
            activity.giftViews.adapter.cancel();
        } catch (Exception ignored) {}
    }
}
