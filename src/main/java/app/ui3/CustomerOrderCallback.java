/*
 * Serves the customer order list as its pull-to-refresh handler and as the Retrofit callback for
 * the order request. Refresh reloads the category stored in activity.category_id, which
 * CustomerOrderStatusClickListener sets before loading. A successful response shows an empty-state
 * adapter or a MultiTypeAdapter2 over the orders. Every outcome ends by cancelling
 * activity.views.adapter.
 */
package app.ui3;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import in.srain.cube.views.ptr.PtrHandler;
import app.shop.EmptyStateAdapter;
import app.shop.MultiTypeAdapter2;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import com.galrolor.dorbedex.Activities.OrderrCustomerActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CustomerOrderCallback implements PtrHandler, Callback {

    public final OrderrCustomerActivity activity;

    public CustomerOrderCallback(OrderrCustomerActivity activity) {
        this.activity = activity;
    }

    // RefreshHandler
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        OrderrCustomerActivity activity = this.activity;
        try {
            // Passing category_id keeps the refresh on the filter currently selected instead of
            // resetting it.
            activity.loadOrders(activity.category_id);
            activity.views.ptrLayout.refreshComplete();
        } catch (Exception ignored) {
        }
    }

    // Callback
    @Override
    public void onFailure(Call call, Throwable t) {
        OrderrCustomerActivity activity = this.activity;

        try {
            Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
            activity.views.adapter.cancel();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            OrderrCustomerActivity activity = this.activity;

            try {
                // A null or non-list body throws here, the exception is swallowed, and the adapter
                // set before stays shown.
                if (((List) response.body()).size() == 0) {
                    EmptyStateAdapter adapter = new EmptyStateAdapter(activity.getApplicationContext(), 0);
                    RecyclerView recyclerView = activity.views.recyclerView;
                    recyclerView.setAdapter(adapter);
                } else {
                    // Unlike BlogCallback, this uses the three-argument constructor, which takes
                    // the activity, the orders and 5 together.
                    MultiTypeAdapter2 adapter = new MultiTypeAdapter2(activity, (List) response.body(), 5);
                    RecyclerView recyclerView = activity.views.recyclerView;
                    recyclerView.setAdapter(adapter);
                }
            } catch (Exception ignored) {
            }
        }

        // This sits outside the isSuccessful check, so the cancel runs for unsuccessful statuses
        // too.
        try {
            activity.views.adapter.cancel();
        } catch (Exception ignored) {
        }
    }
}
