/*
 * Drives the customer list of CustomerBazaryabiActivity as both its pull-to-refresh handler and a
 * Retrofit callback. A pull calls activity.loadCustomers() and then closes the indicator on
 * customerViews.refreshLayout. Results delivered here replace the adapter on
 * customerViews.recyclerView and cancel customerViews.adapter. The flow matches the gift screen's
 * handler, except that the empty state uses code 1 and the list adapter uses type 0. Each step
 * that touches the activity sits in a try block whose exception is discarded.
 */
package app.ui3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import in.srain.cube.views.ptr.PtrHandler;
import app.shop.EmptyStateAdapter;
import app.shop.MultiTypeAdapter2;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import com.galrolor.dorbedex.Activities.CustomerBazaryabiActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pull-to-refresh handler and list callback for the customer screen.
 * On pull-to-refresh: delegates to activity.loadCustomers().
 * On response:        fills the list with the customers or shows the empty state.
 */
public final class CustomerBazaryabiCallback implements PtrHandler, Callback {

    /**
     * The screen that every callback reads its views from and whose loader the refresh calls.
     */
    public final CustomerBazaryabiActivity activity;

    public CustomerBazaryabiCallback(CustomerBazaryabiActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view2) {
        // Same default check as the gift screen: a pull starts only when the list can't scroll
        // further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, view2);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // If loadCustomers throws, ptrFrame.refreshComplete() is skipped. The exception is swallowed without a
        // message.
        try {
            activity.loadCustomers();
            // Closes the indicator right after loadCustomers returns, without waiting for
            // onResponse.
            activity.customerViews.refreshLayout.refreshComplete();
        } catch (Exception ignored) {}
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        try {
            Toast.makeText(activity.getApplicationContext(),
                    "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.",
                    Toast.LENGTH_LONG).show();
            activity.customerViews.adapter.cancel();
        } catch (Exception ignored) {}
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Only a successful HTTP status updates the list; other statuses go straight to the
        // cancel() call at the end.
        if (response.isSuccessful()) {
            try {
                // Example: a body of [] gives EmptyStateAdapter(activity, 1), while a null body
                // throws, is caught, and leaves the current adapter.
                if (((List) response.body()).size() == 0) {
                    activity.customerViews.recyclerView.setAdapter(new EmptyStateAdapter(activity, 1));
                } else {
                    List list = (List) response.body();
                    RecyclerView rv = activity.customerViews.recyclerView;
                    // Type 0 here versus 7 on the gift screen; context and items are filled in
                    // before the adapter is attached below.
                    MultiTypeAdapter2 adapter = new MultiTypeAdapter2(0);
                    try {
                        adapter.context = activity;
                        adapter.items   = list;
                        LayoutInflater li = (LayoutInflater)
                                activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    } catch (Exception ignored) {}
                    activity.customerViews.recyclerView.setAdapter(adapter);
                }
            } catch (Exception ignored) {}
        }
        try {
            // Runs whatever the response was, including unsuccessful statuses and bodies that
            // failed the cast above.
            activity.customerViews.adapter.cancel();
        } catch (Exception ignored) {}
    }
}
