/*
 * Does the same work as ReportBasketCallback, but for ReportBasketActivity2: it is the Retrofit
 * callback of that screen's basket list request and the screen's pull-to-refresh handler. The one
 * difference is in onResponse. There, views.adapter.cancel() sits after the success block, so it
 * runs for every response, including an unsuccessful one or one whose body handling threw.
 */
package app.ui3;

import android.view.View;
import android.widget.Toast;

import in.srain.cube.views.ptr.PtrHandler;
import app.shop.EmptyStateAdapter;
import app.shop.MultiTypeAdapter2;
import app.state.AppState;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import com.galrolor.dorbedex.Activities.ReportBasketActivity2;
import com.galrolor.dorbedex.Model.ProductModel;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ReportBasketCallback2 implements PtrHandler, Callback {

    public final ReportBasketActivity2 activity;

    public ReportBasketCallback2(ReportBasketActivity2 reportBasketActivity) {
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
        final ReportBasketActivity2 activity = this.activity;
        try {
            Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
            activity.views.adapter.cancel();
        } catch (Exception unused) {
        }
    }

    @Override
    public void onResponse(
            Call call,
            Response response) {
        final ReportBasketActivity2 activity = this.activity;
        if (response.isSuccessful()) {
            try {
                // A null body throws here and the exception is swallowed, but the cancel below
                // still runs.
                if (((List) response.body()).size() == 0) {
                    activity.views.recyclerView.setAdapter(new EmptyStateAdapter(this.activity.getApplicationContext(), 0));
                } else {
                    final ReportBasketActivity2 reportBasketActivity = this.activity;
                    activity.views.recyclerView.setAdapter(new MultiTypeAdapter2(reportBasketActivity, (List) response.body(), 13));
                    // Reads getPrice1 of the item at size - 1, so for a list of three items it is
                    // the third one. An empty list never reaches this line, and the stored value
                    // then stays as it was.
                    AppState.lastItemPrice = ((ProductModel) ((List) response.body()).get(((List) response.body()).size() - 1)).getPrice1();
                }
            } catch (Exception unused) {
            }
        }
        try {
            activity.views.adapter.cancel();
        } catch (Exception unused2) {
        }
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        ReportBasketActivity2 activity = this.activity;
        try {
            // If loadReportBasket throws, refreshComplete is skipped.
            activity.loadReportBasket();
            activity.views.refreshLayout.refreshComplete();
        } catch (Exception unused) {
        }
    }
}
