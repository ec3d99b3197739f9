/*
 * Pages the product list of a single shop screen. It is both the pull-to-refresh handler and the
 * Retrofit callback for each product page. A refresh resets start to 0, empties items and asks the
 * activity to load again with the current sortCode and selectedJson. Each reply appends its
 * products to the shared items list. The first page creates the grid adapter and later pages only
 * notify it. The start value carried by the first product of the reply is then stored on the
 * activity.
 */
package app.ui3;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import com.galrolor.dorbedex.Activities.SingleShopActivity;
import com.galrolor.dorbedex.Model.ProductModel;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Collection;
import java.util.List;

import dialogs.LoadingDialog;
import in.srain.cube.views.ptr.PtrHandler;
import app.shop.EmptyStateAdapter;
import app.shop.ProductGridAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ShopRefreshCallback implements PtrHandler, Callback {
    public final SingleShopActivity activity;

    public ShopRefreshCallback(SingleShopActivity activity) {
        this.activity = activity;
    }

    @Override // app.refresh.RefreshHandler
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override // app.refresh.RefreshHandler
    public void onRefreshBegin(PtrFrameLayout frame) {
        SingleShopActivity singleShopActivity = this.activity;
        try {
            // start must be 0 before the load, because the reply uses start == 0 to choose between
            // a fresh adapter and a notify on the old one.
            singleShopActivity.start = 0;
            // Cleared before loading, so the new first page is not appended after stale rows.
            singleShopActivity.items.clear();
            singleShopActivity.loadProducts(singleShopActivity.sortCode, singleShopActivity.selectedJson);
            ((PtrClassicFrameLayout) singleShopActivity.views.refreshLayout).refreshComplete();
        } catch (Exception ignored) {
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(Call call, Throwable th) {
        SingleShopActivity singleShopActivity = this.activity;
        try {
            Toast.makeText(singleShopActivity.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.", Toast.LENGTH_LONG).show();
            ((LoadingDialog) singleShopActivity.views.loadingDialog).cancel();
        } catch (Exception ignored) {
        }
    }

    @Override // retrofit2.Callback
    public void onResponse(Call call, Response response) {
        // An unsuccessful response is handled like a failed call: the error is shown and the dialog closed.
        if (response.isSuccessful()) {
            int size;
            try {
                // A null or non-list body returns early without closing the dialog or touching
                // loading.
                size = ((List) response.body()).size();
            } catch (Exception ignored) {
                return;
            }
            SingleShopActivity singleShopActivity = this.activity;
            try {
                // An empty page shows the empty-state adapter only when it is the first page. An
                // empty later page leaves the list, start and loading as they were.
                if (size == 0) {
                    if (singleShopActivity.start == 0) {
                        ((RecyclerView) singleShopActivity.views.productList).setAdapter(new EmptyStateAdapter(singleShopActivity.getApplicationContext(), 0));
                    }
                } else {
                    // Appends to the list the adapter already holds, so notifyDataSetChanged is
                    // enough for later pages.
                    singleShopActivity.items.addAll((Collection) response.body());
                    if (singleShopActivity.start == 0) {
                        ProductGridAdapter adapter = singleShopActivity.adapter = new ProductGridAdapter(singleShopActivity, singleShopActivity.items);
                        ((RecyclerView) singleShopActivity.views.productList).setAdapter(adapter);
                    } else {
                        singleShopActivity.adapter.notifyDataSetChanged();
                    }
                    // The first product of this page supplies the new start. Example: if it
                    // carries 20, start becomes 20, and the next reply takes the notify path
                    // instead of building an adapter.
                    singleShopActivity.start = ((ProductModel) ((List) response.body()).get(0)).getStart();
                    // loading is cleared only when a non-empty page arrives.
                    singleShopActivity.loading = false;
                }
                ((LoadingDialog) singleShopActivity.views.loadingDialog).cancel();
            } catch (Exception ignored) {
            }
        } else {
            onFailure(call, null);
        }
    }
}
