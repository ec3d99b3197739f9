/*
 * Links the product-order list's pull-to-refresh to its Retrofit load and shows the result.
 * onRefreshBegin reloads products for the activity's categoryId and closes the pull frame right
 * away. onResponse installs an EmptyStateAdapter for an empty list or a ProductGridAdapter
 * otherwise, then cancels the LoadingDialog for any reply. onFailure shows the connection-error
 * toast and cancels the same dialog.
 */
package app.ui3;

import android.view.View;
import android.widget.Toast;

import app.shop.EmptyStateAdapter;
import app.shop.ProductGridAdapter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import com.galrolor.dorbedex.Activities.ProductOrderActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProductOrderCallback implements PtrHandler, Callback {




    public final ProductOrderActivity activity;






    public ProductOrderCallback(ProductOrderActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onRefreshBegin(PtrFrameLayout frame) {
		try {
            final ProductOrderActivity activity = this.activity;
            // The refresh uses the categoryId already stored on the activity, so it asks again for
            // the same category.
            activity.loadProducts(activity.categoryId);
            activity.views.ptrLayout.refreshComplete();
        } catch (Exception e) { }
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull is allowed only when the grid is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            final ProductOrderActivity activity = this.activity;
            try {
                // A null or non-List body throws inside this try, which leaves the current adapter
                // unchanged.
                if (((List) response.body()).size() == 0) {
                    activity.views.recyclerView.setAdapter(new EmptyStateAdapter(activity.getApplicationContext(), 0));
                } else {
                    final ProductGridAdapter adapter2 = new ProductGridAdapter(activity, (List) response.body());
                    activity.views.recyclerView.setAdapter(adapter2);
                }
            } catch (Exception e) { }
        }
        // Runs after every reply, so an unsuccessful status closes the dialog without a toast.
        try {
            activity.views.adapter.cancel();
        } catch (Exception e) { }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        final ProductOrderActivity activity = this.activity;
        try {
            Toast.makeText(activity.getApplicationContext(),
                    "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
            activity.views.adapter.cancel();
        } catch (Exception e) { }
    }
}
