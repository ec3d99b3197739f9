/*
 * Loads orders for the chosen category into the order screen's list. A pull-to-refresh reloads
 * with the activity's current categoryId. A successful reply becomes either an empty-state adapter
 * or a MultiTypeAdapter2 over the list. A failure shows a toast and closes the loading dialog.
 */
package app.ui3;

import android.view.View;
import android.widget.Toast;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import com.galrolor.dorbedex.Activities.OrderrActivity;

import in.srain.cube.views.ptr.PtrHandler;
import app.shop.EmptyStateAdapter;
import app.shop.MultiTypeAdapter2;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OrderCallback implements PtrHandler, Callback {
    public final OrderrActivity activity;

    public OrderCallback(OrderrActivity orderrActivity) {
        this.activity = orderrActivity;
    }

    @Override // app.refresh.RefreshHandler
    public final boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view2) {
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, view2);
    }

    @Override // app.refresh.RefreshHandler
    public final void onRefreshBegin(PtrFrameLayout frame) {
        OrderrActivity orderrActivity = this.activity;
        try {
            // The categoryId held at the moment of the pull is reused, so a refresh repeats the
            // last selection.
            orderrActivity.loadOrders(orderrActivity.categoryId);
            orderrActivity.listViews.ptrLayout.refreshComplete();
        } catch (Exception e) {
        }
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
        OrderrActivity orderrActivity = this.activity;
        try {
            Toast.makeText(orderrActivity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
            // The dialog is closed after the toast, so a network error does not leave the loading
            // dialog over the screen.
            orderrActivity.listViews.adapter.cancel();
        } catch (Exception e) {
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        OrderrActivity orderrActivity = this.activity;
        if (response.isSuccessful()) {
            try {
                // A null body throws and is caught here, so the old adapter stays; the dialog is
                // still closed below.
                if (((List) response.body()).size() == 0) {
                    orderrActivity.listViews.recyclerView.setAdapter(new EmptyStateAdapter(orderrActivity.getApplicationContext(), 0));
                } else {
                    // A non-empty list uses MultiTypeAdapter2 with the activity itself as context,
                    // while the empty case above uses the application context.
                    orderrActivity.listViews.recyclerView.setAdapter(new MultiTypeAdapter2(orderrActivity, (List) response.body(), 6));
                }
            } catch (Exception e) {
            }
        }
        // The loading dialog closes after every response, unlike AttributeCallback, which leaves
        // it open when a successful body cannot be read.
        try {
            orderrActivity.listViews.adapter.cancel();
        } catch (Exception e) {
        }
    }
}
