/*
 * Acts as the Retrofit callback for the report basket list and as the pull-to-refresh handler of
 * ReportBasketActivity. A successful response puts either EmptyStateAdapter or MultiTypeAdapter2
 * over the list on the recyclerView. A non-empty list also writes a price into
 * AppState.lastItemPrice. Each outcome except a thrown exception ends by calling cancel on
 * views.adapter.
 */
package app.ui3;

import android.view.View;
import android.widget.Toast;

import in.srain.cube.views.ptr.PtrHandler;
import app.shop.EmptyStateAdapter;
import app.shop.MultiTypeAdapter2;
import app.state.AppState;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import com.galrolor.dorbedex.Activities.ReportBasketActivity;
import com.galrolor.dorbedex.Model.ProductModel;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ReportBasketCallback implements PtrHandler, Callback {
    public final ReportBasketActivity activity;

    public ReportBasketCallback(ReportBasketActivity reportBasketActivity) {
        this.activity = reportBasketActivity;
    }

    @Override
    public boolean checkCanDoRefresh(
  PtrFrameLayout ptrFrameLayout,
   View view,
   View view2) {
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, view2);
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        try {
            Toast.makeText(this.activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
            // If the toast throws, the cancel is skipped.
            this.activity.views.adapter.cancel();
        } catch (Exception unused) {
        }
    }

    @Override
    public void onResponse(
            Call call,
            Response response) {
        if (response.isSuccessful()) {
            try {
                int size = ((List) response.body()).size();
                ReportBasketActivity reportBasketActivity = this.activity;
                // An empty list leaves AppState.lastItemPrice at its previous value.
                if (size == 0) {
                    reportBasketActivity.views.recyclerView.setAdapter(new EmptyStateAdapter(this.activity.getApplicationContext(), 0));
                } else {
                    this.activity.views.recyclerView.setAdapter(new MultiTypeAdapter2(reportBasketActivity, (List) response.body(), 13));
                    // The last item of the list carries the value kept in the shared state.
                    AppState.lastItemPrice = ((ProductModel) ((List) response.body()).get(((List) response.body()).size() - 1)).getPrice1();
                }
                // Reached only after a successful response whose list was read without error. A
                // caught exception leaves the loading dialog open.
                this.activity.views.adapter.cancel();
            } catch (Exception unused) {
            }
        } else {
            // An unsuccessful HTTP code shows no message and only calls cancel.
            try {
                this.activity.views.adapter.cancel();
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        ReportBasketActivity activity = this.activity;
        try {
            // refreshComplete runs as soon as loadReportBasket returns, not from onResponse. If
            // the load call throws, refreshComplete is skipped.
            activity.loadReportBasket();
            activity.views.refreshLayout.refreshComplete();
        } catch (Exception unused) {
        }
    }
}
